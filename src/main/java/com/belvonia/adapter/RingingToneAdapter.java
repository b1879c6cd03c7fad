/*
 * Shows a numbered list of audio files in which each row can set its file as the phone ringtone or
 * delete it from storage. onBindViewHolder gives both row buttons a listener that carries the
 * row's Mp3Bean, and onClick picks the action from the id of the tapped view. After a delete, the
 * clip and recording folders from Constant are scanned again, the result replaces the list through
 * setData, and meiydz is shown or hidden depending on whether any files remain.
 */
package com.belvonia.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvonia.R;
import com.belvonia.base.Constant;
import com.belvonia.base.Global;
import com.belvonia.bean.Mp3Bean;
import com.belvonia.util.FileManager;

import java.io.File;
import java.util.List;

public class RingingToneAdapter extends RecyclerView.Adapter<RingingToneAdapter.RecommendHolder> {

    private Context context;
    private List<Mp3Bean> listData;
    private Fragment fragment;
    /**
     * Its visibility is changed only after a successful delete: hidden when files remain, shown
     * when the list is empty.
     */
    private ImageView meiydz;
    private String myRingtone;

    public RingingToneAdapter(Context context, List<Mp3Bean> listData, Fragment fragment, ImageView meiydz) {
        this.fragment = fragment;
        this.listData = listData;
        this.context = context;
        this.meiydz = meiydz;
    }

    @Override
    public RecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false lets the row take the RecyclerView's layout params without
        // being attached twice.
        View view = LayoutInflater.from(context).inflate(R.layout.item_clippings, parent, false);
        RecommendHolder holder = new RecommendHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecommendHolder recommendHolder, int position) {
        // Numbering is one-based, so position 0 shows "1".
        recommendHolder.bianHao.setText(String.valueOf(position + 1));
        recommendHolder.mingChen.setText(listData.get(position).getName());
        recommendHolder.shiChang.setText(listData.get(position).getTime());
        // Both buttons get the same listener type, and onClick tells them apart by view id, so
        // these ids must match the cases there.
        recommendHolder.setLingSheng.setOnClickListener(new itemClickListener(position, listData.get(position)));
        recommendHolder.shanChu_anNiu.setOnClickListener(new itemClickListener(position, listData.get(position)));
    }

    private class itemClickListener implements View.OnClickListener {
        private int position;
        private Mp3Bean bean;

        private itemClickListener(int position, Mp3Bean bean) {
            this.position = position;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.set_lingSheng:
                    writeSettings(bean.getPath(), bean.getName());
                    break;
                case R.id.shanChu_anNiu:
                    deleteFile(bean.getPath());
                    break;
            }

        }
    }

    private void deleteFile(String lujing) {
        File file = new File(lujing);
        // Only regular files are deleted; a missing path or a directory both end in the same
        // not-found toast.
        if (file.exists() && file.isFile()) {
            boolean isOK = file.delete();
            if(isOK){
                Global.showToast("删除成功.");
                // The list is rebuilt from disk rather than by removing one item: clips come
                // first, with recordings appended after them.
                List<Mp3Bean> list1 = FileManager.getMp3List(Constant.getJianJipath());
                List<Mp3Bean> list2 = FileManager.getMp3List(Constant.getLuYinpath());
                list1.addAll(list2);
                setData(list1);
                if(list1.size()>0){//有数据
                    meiydz.setVisibility(View.GONE);
                }else {//没数据
                    meiydz.setVisibility(View.VISIBLE);
                }
            }else{
                Global.showToast("删除失败.");
            }
        } else {
            Global.showToast("文件不存在.");
        }
    }


    private void writeSettings(String lj, String name) {

        // On API 23 and above the user must grant write-settings permission first; without it, the
        // settings page for this package opens and no ringtone is set during this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {//6.0以上
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Started from the fragment, so that fragment's onActivityResult receives request code
            // 1.
            fragment.startActivityForResult(intent, 1);
        } else {
            // Global.setRing receives the ringtone type, the file path and the display name.
            Global.setRing(context, RingtoneManager.TYPE_RINGTONE, lj, name);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data arrives.
        return listData == null ? 0 : listData.size();
    }


    class RecommendHolder extends RecyclerView.ViewHolder {

        private TextView bianHao;
        private TextView mingChen;
        private TextView shiChang;
        private ImageView setLingSheng;
        private ImageView shanChu_anNiu;

        RecommendHolder(View item) {
            super(item);
            bianHao = (TextView) item.findViewById(R.id.bianHao);
            mingChen = (TextView) item.findViewById(R.id.mingChen);
            shiChang = (TextView) item.findViewById(R.id.shiChang);
            setLingSheng = (ImageView) item.findViewById(R.id.set_lingSheng);
            shanChu_anNiu = (ImageView) item.findViewById(R.id.shanChu_anNiu);
        }
    }

    /**
     * Keeps the given list itself rather than a copy and redraws every row.
     */
    public void setData(List<Mp3Bean> list) {
        listData = list;
        notifyDataSetChanged();
    }

}
