/*
 * Lists audio files found in a download directory and plays them through one MediaPlayer owned by
 * the fragment. initView creates the player first and then the adapter, because the adapter
 * receives that player along with the host activity and a placeholder image. initData scans the
 * directory and, only if it finds something, hides the placeholder and fills the adapter. onStop
 * stops and releases the player.
 */
package com.belvonia.fragment;

import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.belvonia.R;
import com.belvonia.adapter.DownloadAdapter;
import com.belvonia.base.BaseFragment;
import com.belvonia.base.Constant;
import com.belvonia.bean.Mp3BeanS;
import com.belvonia.util.FileManager;

import java.util.List;

public class DownloadFragment extends BaseFragment {


    @BindView(R.id.Download_List)
    RecyclerView DownloadList;
    private DownloadAdapter downloadAdapter;
    @BindView(R.id.meiyls)
    ImageView meiyls;
    private MediaPlayer mediaPlayer;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_download;
    }

    @Override
    protected void initView() {
        initMediaPlayer();
        initRecyclerView();

    }

    private void initRecyclerView() {
        // The player must already exist here, which is why initView calls initMediaPlayer before
        // this method.
        downloadAdapter = new DownloadAdapter(getContext(), null, mediaPlayer, getActivity(), meiyls);
        DownloadList.setLayoutManager(new LinearLayoutManager(getContext()));
        DownloadList.setAdapter(downloadAdapter);
    }

    private void initMediaPlayer() {
        // An existing player is reused; reset returns it to the idle state and drops any data
        // source, so it can take a new one.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.reset();

        // Completion does nothing, so a finished track stays stopped.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });

        // Whoever gives the player a data source and prepares it gets playback started
        // automatically once preparation finishes.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
            }
        });

    }


    @Override
    protected void initData() {
        List<Mp3BeanS> mp3List = FileManager.getMp3ListS(Constant.getXiaZai());
        // After an empty scan the placeholder stays visible and the adapter keeps its null data.
        if (mp3List.size() > 0) {
            meiyls.setVisibility(View.GONE);
            downloadAdapter.setData(mp3List);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Stops only if playing, then always releases and nulls the field to free the native
        // player; a later initMediaPlayer call would then create a fresh instance.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }
}
