/*
 * Shows a list of GraphicDiary entries in a RecyclerView, one row per entry. Each row holds a
 * formatted date, an optional title, an image grid and delete and modify buttons. Entries live in
 * mList: setDataList replaces its contents, addAll appends and announces only the new range, and
 * setList swaps the reference without any notification. onBindViewHolder fills a recycled holder
 * from the entry at its position. It also wires the buttons and the grid so that clicks are
 * forwarded, with the row's current position, to the listeners registered on the adapter.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.GraphicDiary;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.NineGridTestLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class GraphicDiaryAdapter extends RecyclerView.Adapter<GraphicDiaryAdapter.ViewHolder> {

    /**
     * Starts as an empty list so that counting and appending work before any data arrives. After
     * setList, setDataList and addAll modify the list object that was passed in.
     */
    private List<GraphicDiary> mList = new ArrayList<>();

    protected LayoutInflater inflater;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private NineGridTestLayout.OnChildItemClickListener onChildItemClickListener;

    public GraphicDiaryAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setList(List<GraphicDiary> list) {
        this.mList = list;
    }

    public void setOnChildItemClickListener(NineGridTestLayout.OnChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Clears and refills the same list object in place, so a list obtained earlier from
     * getDataList sees the new contents. Then every row is redrawn.
     */
    public void setDataList(List<GraphicDiary> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<GraphicDiary> getDataList() {
        return mList;
    }

    /**
     * The old size is read before appending so the insertion is announced at the right place. For
     * example, with 3 items and 2 new ones, rows 3 and 4 are reported inserted. Nothing is
     * announced for an empty input, because addAll then returns false.
     */
    public void addAll(List<GraphicDiary> lists) {
        int lastIndex = this.mList.size();
        if (this.mList.addAll(lists)) {
            notifyItemRangeInserted(lastIndex, lists.size());
        }
    }

    @Override
    public GraphicDiaryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the row's layout params resolve.
        return new GraphicDiaryAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bbs_nine_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(final GraphicDiaryAdapter.ViewHolder holder, int position) {
        holder.layout.setIsShowAll(true);
        GraphicDiary item = mList.get(position);
        holder.layout.setGraphicDiaryList(item.getDailMrDetailList());
        // Visibility is set on every bind, so a recycled holder that hid an empty title shows the
        // next non-empty one again.
        holder.tvGraphicDiaryTitle.setVisibility(StringUtils.isEmpty(item.getDailyMrTitle()) ? View.GONE : View.VISIBLE);
        // Parses the stored yyyy-MM-dd text and reformats it with Chinese month, day and year
        // markers, in month-day-year order.
        String dateFormat = DateUtil.dateFormat(DateUtil.dateParse(item.getDailyMrDate(), "yyyy-MM-dd"), "MM月dd日yyyy年");
        holder.tvGraphicDiaryDate.setText(dateFormat);
        holder.tvGraphicDiaryTitle.setText(item.getDailyMrTitle());
        // Written on each bind; otherwise a recycled grid would keep the position of the row it
        // showed before.
        holder.layout.mAtParentViweIndex = position;
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (null != mOnItemClickListener) {
                    // getAdapterPosition is read at click time rather than captured from position,
                    // so the index stays right after rows shift without a rebind.
                    mOnItemClickListener.onItemDelete(v, holder.getAdapterPosition());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.tvModity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mOnItemClickListener.onItemModify(v, holder.getAdapterPosition());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Replaced on each bind. It forwards only when an adapter-level listener exists, so image
        // taps are dropped until setOnChildItemClickListener is called.
        holder.layout.mOnItemClickListener = new NineGridTestLayout.OnChildItemClickListener() {
            @Override
            public void onItemClick(int atParentViweIndex, int childViewIndex, String currentUrl, List<String> data) {
                if (onChildItemClickListener != null) {
                    onChildItemClickListener.onItemClick(atParentViweIndex, childViewIndex, currentUrl, data);
                }
            }
        };
        holder.layout.setSpacing(10f);
    }

    @Override
    public int getItemCount() {
        // A null list, which setList can install, counts as empty.
        return this.getListSize(mList);
    }

    private int getListSize(List<GraphicDiary> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    /**
     * The annotated views are assigned by GraphicDiaryAdapter$ViewHolder_ViewBinding, while layout
     * is looked up directly in the constructor.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_modify)
        TextView tvModity;
        @BindView(R.id.tv_graphic_diary_date)
        TextView tvGraphicDiaryDate;
        @BindView(R.id.tv_graphic_diary_title)
        TextView tvGraphicDiaryTitle;

        NineGridTestLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout_nine_grid);
        }

    }

    /**
     * The position passed in can be RecyclerView.NO_POSITION (-1) when the tapped row is no longer
     * in the adapter's data.
     */
    public interface OnItemClickListener {
        void onItemDelete(View v, int position);

        void onItemModify(View v, int position);
    }

}
