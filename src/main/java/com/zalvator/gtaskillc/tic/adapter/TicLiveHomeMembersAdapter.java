/*
 * Lists live members with an avatar and a name in a RecyclerView, with a divider between rows that
 * is hidden on the last row. The constructor copies an initial list and setMembers replaces it, so
 * the adapter always works on its own list. Avatars load through ImageManager, with a default
 * image while loading and on error.
 */
package com.zalvator.gtaskillc.tic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.image.ImageRequest;
import com.zalvator.gtaskillc.tic.bean.TICLiveUserInfo;

import java.util.ArrayList;
import java.util.List;

public class TicLiveHomeMembersAdapter extends RecyclerView.Adapter<TicLiveHomeMembersAdapter.MemberViewHolder> {

    private List<TICLiveUserInfo> members;
    private Context context;

    public TicLiveHomeMembersAdapter(Context context, List<TICLiveUserInfo> members) {
        this.members = new ArrayList<>();
        // Copies the given entries; a null list makes addAll throw NullPointerException.
        this.members.addAll(members);
        this.context = context;
    }

    public void setMembers(List<TICLiveUserInfo> members) {
        this.members.clear();
        this.members.addAll(members);
        // A full rebind is needed rather than item-level updates, because the row that used to be
        // last may no longer be last and its divider must reappear.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return members == null ? 0 : members.size();
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = View.inflate(context, R.layout.tic_item_live_home_members, null);
        MemberViewHolder holder = new MemberViewHolder(row);
        return holder;
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, final int position) {
        TICLiveUserInfo bean = members.get(position);
        // A null entry is skipped, leaving the recycled row's old name, avatar and divider in
        // place.
        if (bean == null)
            return;
        holder.nameText.setText(bean.userName);
        ImageRequest imageRequest = ImageManager.getInstance().load(bean.userAvatar);
        imageRequest.placeholder(R.mipmap.ic_avatar_default);
        imageRequest.error(R.mipmap.ic_avatar_default);
        imageRequest.into(holder.avatarImage);
        // INVISIBLE keeps the divider's space, unlike GONE. For example, with 3 members only
        // position 2 hides its divider.
        holder.dividerView.setVisibility(position == members.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    static class MemberViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarImage;
        private TextView nameText;
        private View dividerView;

        public MemberViewHolder(View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.member_avatar_image);
            nameText = itemView.findViewById(R.id.member_name_text);
            dividerView = itemView.findViewById(R.id.member_divider_view);
        }
    }
}
