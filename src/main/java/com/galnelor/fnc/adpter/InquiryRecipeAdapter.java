/*
 * Shows VisitAdviceRecipe entries as prescription rows in a RecyclerView. For each entry,
 * onBindViewHolder builds a styled title, which is struck through when the record is void. It
 * shows a diagnosis line only when the adapter was built with the diagnosis flag, and joins the
 * medicines into one text block. Tapping that block opens WebViewActivity on the e-recipe address
 * for the entry. Every visibility is set in both branches, because RecyclerView reuses holders
 * that still carry the previous row's state.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.api.ApiService;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.VisitAdviceRecipe;
import com.galnelor.fnc.ui.common.WebViewActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * 描述: 患者端处方
 **/
public class InquiryRecipeAdapter extends BaseRecyclerViewAdapter<VisitAdviceRecipe> {

    /**
     * Stays false when the one-argument constructor is used, which hides the diagnosis line.
     */
    private boolean mIsShowDiagnose;

    public InquiryRecipeAdapter(Context context, boolean isShowDiagnose) {
        mIsShowDiagnose = isShowDiagnose;
        mContext = context;
    }

    public InquiryRecipeAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_inquiry_detail_recipe, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final VisitAdviceRecipe adviceRecipe = mDataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        // The builder starts from the title, using StringUtils.strSafe on it.
        SpanStringUtils.Builder builder = SpanStringUtils.getBuilder(StringUtils.strSafe(adviceRecipe.getTitle()));

        // Only a flag of "Y" shows the plain title. Any other value strikes through the title and
        // appends a struck-through (已作废) marker to it.
        if (StringUtils.equals(adviceRecipe.getAdviceRecordFlag(), "Y")) {
            viewHolder.mTvTitle.setText(builder.create(mContext));
        } else {
            viewHolder.mTvTitle.setText(builder.setStrikethrough().append(mContext, "（已作废）").setStrikethrough().create(mContext));
        }

        if (mIsShowDiagnose) {
            viewHolder.mTvDiagnose.setVisibility(View.VISIBLE);
            // The diagnosis text is concatenated after a fixed "诊断: " prefix.
            viewHolder.mTvDiagnose.setText("诊断: " + adviceRecipe.getZd());
        } else {
            viewHolder.mTvDiagnose.setVisibility(View.GONE);
        }

        List<VisitAdviceRecipe.VisitAdviceRecipeMed> medItemList = adviceRecipe.getMedItemList();
        if (CollectionUtils.isNotEmpty(medItemList)) {
            StringBuilder medStringBuilder = new StringBuilder();
            // Each medicine becomes "name spec", and lines are joined with "\n" but not after the
            // last. For example, two medicines A/10mg and B/5ml give "A 10mg\nB 5ml".
            for (int i = 0; i < medItemList.size(); i++) {
                VisitAdviceRecipe.VisitAdviceRecipeMed med = medItemList.get(i);

                medStringBuilder.append(med.getItemName());
                medStringBuilder.append(" ");
                medStringBuilder.append(med.getItemSpec());
                if (i != medItemList.size() - 1) {
                    medStringBuilder.append("\n");
                }
            }
            viewHolder.mTvRecipeMed.setVisibility(View.VISIBLE);
            viewHolder.mTvRecipeMed.setText(medStringBuilder.toString());
            // The listener is attached only when medicines exist. In the empty case the view is
            // GONE, so it cannot be tapped.
            viewHolder.mTvRecipeMed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // adviceRecipe is final, so the tap uses the entry bound at that time. The
                    // address is the ONLINE_VISIT_ERECIPE prefix followed by the entry's recipe
                    // flow.
                    WebViewActivity.launch(mContext, ApiService.ONLINE_VISIT_ERECIPE + adviceRecipe.getAdviceRecipeFlow());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            viewHolder.mTvRecipeMed.setVisibility(View.GONE);
        }
    }

    /**
     * Field names and types must match InquiryRecipeAdapter$ViewHolder_ViewBinding, which assigns
     * them by layout id.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_recipe_med)
        TextView mTvRecipeMed;
        @BindView(R.id.tv_diagnose)
        TextView mTvDiagnose;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
