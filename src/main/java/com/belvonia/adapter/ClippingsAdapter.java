/*
 * Shows a list of Mp3Bean rows with a number, a name and a time, plus two buttons: one sets the
 * row's file as the ringtone, the other deletes it after confirmation. Both buttons use
 * itemClickListener, which tells them apart by view id. The delete button stores the row's path in
 * a field and then shows one dialog built in the constructor; the dialog's confirm handler reads
 * that field. After a successful delete, the list is reloaded from Constant.getLuYinpath(), and
 * meiyou_two is shown only when the new list is empty.
 */
package com.belvonia.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import java.util.List;

public class ClippingsAdapter extends RecyclerView.Adapter<ClippingsAdapter.RecommendHolder> {

    private Context context;

    private List<Mp3Bean> listData;

    /**
     * Built once by initDialog and reused for every delete. Its confirm handler acts on whatever
     * path holds at the moment it is pressed.
     */
    private AlertDialog dialog;

    private ImageView meiyou_two;

    /**
     * Path of the row whose delete button was pressed last. It is set just before dialog.show() so
     * the shared dialog knows which file to remove.
     */
    private String path;

    private String myRingtone;

    private Fragment fragment;


    /**
     * initDialog needs context, so it runs last. meiyou_two is only changed after a delete, so its
     * starting visibility is set by the caller.
     */
    public ClippingsAdapter(Context context, List<Mp3Bean> listData,Fragment fragment,ImageView meiyou_two) {
        this.fragment = fragment;
        this.listData = listData;
        this.context = context;
        this.meiyou_two = meiyou_two;
        initDialog();
    }

    private void initDialog() {
        dialog = new AlertDialog.Builder(context)
                .setTitle("确定对话框")
                .setMessage("是否删除此音频?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a true result from Global.deleteFile leads to a reload. On false,
                        // the list and meiyou_two stay as they were.
                        if (Global.deleteFile(path)){
                            // The whole list is rebuilt from the folder instead of removing one
                            // item, so the remaining rows are renumbered from 1.
                            List<Mp3Bean> mp3List = FileManager.getMp3List(Constant.getLuYinpath());
                            setData(mp3List);
                            // Example: deleting the only file gives size 0, so meiyou_two becomes
                            // VISIBLE.
                            if (mp3List.size()>0){
                                meiyou_two.setVisibility(View.GONE);
                            }else {
                                meiyou_two.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                })
        .create();
    }

    @Override
    public RecommendHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view=LayoutInflater.from(context).inflate(R.layout.item_clippings,viewGroup,false);

        RecommendHolder holder=new RecommendHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecommendHolder recommendHolder, int i) {
        // Shown numbers are 1-based: position 0 shows "1".
        recommendHolder.bianHao.setText(String.valueOf(i+1));
        recommendHolder.mingChen.setText(listData.get(i).getName());
        recommendHolder.shiChang.setText(listData.get(i).getTime());

        // A new listener on each bind captures this row's bean, so a recycled holder acts on the
        // item it shows now, not the one it showed before.
        recommendHolder.setLingSheng.setOnClickListener(new itemClickListener(listData.get(i)));
        recommendHolder.shanChu_anNiu.setOnClickListener(new itemClickListener(listData.get(i)));
    }

    class RecommendHolder extends RecyclerView.ViewHolder{

        private TextView bianHao;
        private TextView mingChen;
        private TextView shiChang;

        private ImageView setLingSheng;
        private ImageView shanChu_anNiu;

        RecommendHolder(View itemView) {
            super(itemView);

            bianHao=(TextView)itemView.findViewById(R.id.bianHao);
            mingChen=(TextView)itemView.findViewById(R.id.mingChen);
            shiChang=(TextView)itemView.findViewById(R.id.shiChang);

            setLingSheng=(ImageView)itemView.findViewById(R.id.set_lingSheng);
            shanChu_anNiu=(ImageView)itemView.findViewById(R.id.shanChu_anNiu);
        }
    }

    /**
     * onClick switches on the clicked view's id. A view with any other id does nothing.
     */
    private class itemClickListener implements View.OnClickListener{

        private Mp3Bean bean;
        private itemClickListener(Mp3Bean bean) {
            this.bean = bean;
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.set_lingSheng:
                    writeSettings(bean.getPath(),bean.getName());
                    break;
                case R.id.shanChu_anNiu:
                    // Must be set before show(), because the dialog reads path, not the bean.
                    path = bean.getPath();
                    dialog.show();
                    break;
            }
        }
    }

    /**
     * On Android M and later without write-settings permission, this opens the system screen to
     * grant it and does not set the ringtone in this call; request code 1 returns to the fragment.
     * Below M, or once permission is granted, the file goes to Global.setRing as TYPE_RINGTONE.
     */
    private void writeSettings(String path,String name) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)){
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            fragment.startActivityForResult(intent,1);
        } else {
            Global.setRing(context,RingtoneManager.TYPE_RINGTONE,path,name);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so setData(null) is accepted.
        return listData==null?0:listData.size();
    }

    /**
     * Stores the caller's list by reference and redraws every row.
     */
    public void setData(List<Mp3Bean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }
}
