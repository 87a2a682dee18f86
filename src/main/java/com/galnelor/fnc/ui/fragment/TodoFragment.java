/*
 * Shows a list of pending items in a RecyclerView and opens a detail screen when one is tapped.
 * initView creates the adapter and sets up the list, and initListener then attaches a click
 * handler to that adapter, so initListener depends on initView having run first. Data arrives
 * through update, which switches the StateLinearLayout between its empty and success states and
 * either clears or replaces the adapter's list. The click handler reads the item at the tapped
 * position from the adapter's current list and picks the target screen from its type string and
 * nested fields.
 */
package com.galnelor.fnc.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.HomePendingAdapter;
import com.galnelor.fnc.base.BaseFragment;
import com.galnelor.fnc.entity.response.Order;
import com.galnelor.fnc.entity.response.Pending;
import com.galnelor.fnc.entity.response.Question;
import com.galnelor.fnc.entity.response.Register;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.ui.my.InquiryRecordDetailActivity;
import com.galnelor.fnc.ui.onlinevisit.OnlineVisitDetailActivity;
import com.galnelor.fnc.ui.order.OrderDetailActivity;
import com.galnelor.fnc.ui.question.QuestionDetailActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;

import java.util.List;

public class TodoFragment extends BaseFragment {
    /**
     * Prefixes the simple class name, giving "TAGTodoFragment" as the log tag.
     */
    private static final String TAG = "TAG" + TodoFragment.class.getSimpleName();

    private static final String KEY_PENDING_LIST = "pendingList";

    @BindView(R.id.rv_todo)
    RecyclerView mRvTodo;
    @BindView(R.id.sll)
    StateLinearLayout mSll;
    private List<Pending> mPendingList;
    private HomePendingAdapter mHomePendingAdapter;

    public TodoFragment() {

    }

    public static TodoFragment newInstance() {
        return new TodoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_todo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mHomePendingAdapter = new HomePendingAdapter(getContext());
        mRvTodo.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 40));
        mRvTodo.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Declares that adapter changes do not alter the RecyclerView's own size, so item updates
        // need not re-measure the list view.
        mRvTodo.setHasFixedSize(true);
        mRvTodo.setAdapter(mHomePendingAdapter);

        if (getArguments() == null) {
            return;
        }
        mHomePendingAdapter.setDataList(mPendingList);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // position indexes the adapter's current data list; subPosition is only logged.
        mHomePendingAdapter.setOnItemClickListener((view, position, subPosition) -> {
            LogUtils.d(TAG, "onItemClick: " + position + " " + subPosition);

            Pending pending = mHomePendingAdapter.getDataList().get(position);
            String type = StringUtils.strSafe(pending.getType());
            // Any type string other than the three cases opens nothing.
            switch (type) {
                case "Register":
                    Pending.PendingRegister register = pending.getRegister();
                    Register item = register.getItem();
                    //判断是否是远程问诊
                    String questionType = register.getQuestionType();
                    // A register whose question type is "Visit" opens the online visit screen
                    // keyed by its question flow; any other type opens the inquiry record keyed by
                    // the register item's flow.
                    if (StringUtils.equals(questionType, "Visit")) {
                        OnlineVisitDetailActivity.start(getActivity(), register.getQuestionFlow());
                    } else {
                        InquiryRecordDetailActivity.start(getActivity(), item.getRegisterFlow(), true);
                    }
                    break;
                case "Question":
                    Question respQuestion = pending.getRespQuestion();
                    // Only the "Question" and "Visit" type ids open a screen; both pass the same
                    // question flow and differ only in which detail activity receives it.
                    switch (respQuestion.getQuestionTypeId()) {
                        case "Question":
                            QuestionDetailActivity.start(getActivity(), respQuestion.getQuestionFlow());
                            break;
                        case "Visit":
                            OnlineVisitDetailActivity.start(getActivity(), respQuestion.getQuestionFlow());
                            break;
                    }
                    break;
                case "Order":
                    Order order = pending.getOrder();
                    // Opens the order screen in "detail" mode with the order flow, leaving the
                    // last two arguments null.
                    OrderDetailActivity.launch(getActivity(), "detail", order.getOrderFlow(), null, null);

                    break;
            }
        });
    }

    /**
     * Must run after initView, because it uses the adapter created there and the bound mSll. An
     * empty list shows the empty state and clears the adapter; otherwise the success state is
     * shown and the new list replaces the adapter's data.
     */
    public void update(List<Pending> pendingList) {
        LogUtils.d(TAG, "update: ");
        if (CollectionUtils.isEmpty(pendingList)) {
            mSll.showEmpty();
            mHomePendingAdapter.clear();
        } else {
            mSll.showSuccess();
            mHomePendingAdapter.setDataList(pendingList);
        }
    }
}
