/*
 * Keeps a strip of at most three participant avatars, newest first. addUser ignores a user whose
 * id is already present; otherwise it inserts the user at the front, drops the oldest when a
 * fourth arrives, and sends item-level notifications. removeUser drops a user by id and rebinds
 * everything. Each row loads the user's avatar through ImageManager, with a default image.
 */
package com.zalvator.gtaskillc.tic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.image.ImageRequest;
import com.zalvator.gtaskillc.tic.bean.TICLiveUserInfo;

import java.util.LinkedList;

public class TICUserAvatarListAdapter extends RecyclerView.Adapter<TICUserAvatarListAdapter.AvatarViewHolder> {

    Context context;
    /**
     * Ordered newest first; addUser keeps the size at three or fewer.
     */
    LinkedList<TICLiveUserInfo> avatars;

    public TICUserAvatarListAdapter(Context context, String liveId) {
        this.context = context;
        avatars = new LinkedList<>();
    }

    public boolean addUser(TICLiveUserInfo liveUserInfo) {
        // Duplicates are found by userId. A stored entry with a null userId makes equals throw
        // NullPointerException.
        for (TICLiveUserInfo user : avatars) {//去重
            if (user.userId.equals(liveUserInfo.userId)) {
                return false;
            }
        }
        // Example: with [C, B, A], adding D gives [D, C, B, A]. The size 4 exceeds 3, so A at
        // index 3 is removed, leaving [D, C, B].
        avatars.add(0, liveUserInfo);
        if (avatars.size() > 3) {
            avatars.remove(3);
            // Told in the old list's positions: the oldest was at 2 before the insert.
            notifyItemRemoved(2);
        }
        // This call comes last, so RecyclerView applies the removal at old index 2 first and then
        // the insert at 0.
        notifyItemInserted(0);
        return true;
    }

    @Override
    public int getItemCount() {
        return avatars != null ? avatars.size() : 0;
    }

    @NonNull
    @Override
    public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.tic_item_avatar, parent, false);
        AvatarViewHolder viewHolder = new AvatarViewHolder(row);
        return viewHolder;
    }

    public void removeUser(String userId) {
        TICLiveUserInfo removeBean = null;
        // The loop runs to the end, so if several entries shared the id, the last match is the one
        // removed; addUser's duplicate check keeps ids unique among the users it adds.
        for (TICLiveUserInfo user : avatars) {
            if (user.userId.equals(userId)) {
                removeBean = user;
            }
        }
        if (removeBean != null) {
            avatars.remove(removeBean);
            // The whole list is rebound because the removed index is not tracked.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position) {
        TICLiveUserInfo liveUserInfo = avatars.get(position);
        if (liveUserInfo != null) {
            ImageRequest imageRequest = ImageManager.getInstance().load(liveUserInfo.userAvatar);
            imageRequest.placeholder(R.mipmap.ic_avatar_default);
            imageRequest.error(R.mipmap.ic_avatar_default);
            imageRequest.into(holder.avatarImage);
        }
    }

    static class AvatarViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage;

        AvatarViewHolder(View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.live_avatar_iv);
        }
    }
}
