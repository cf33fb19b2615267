/*
 * Lists messages of one type from the local GreenDao store, loading ten at a time through the
 * presenter. It pages with a cursor of the last row's add_time and id, held in id and lastId.
 * Pull-to-refresh resets the cursor, and showMessageList clears the list when it sees the reset
 * value. The adapter's listener deletes rows or marks them read in the database, posts OkBus event
 * 295 for unread rows, and opens the detail screen.
 */
package com.ui.msg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.ZPTMessageAdapter;
import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.db.MessageDao;
import com.db.base.GreenDaoManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptMessageListBinding;
import com.model.msg.Message;
import com.utils.AbStrUtil;
import com.utils.IntentUtils;
import com.view.swiperecycler.LRecyclerViewAdapter;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZPTMessageListActivity extends BaseActivity<ZPTMessageListPresenter, ActivityZptMessageListBinding>
        implements ZPTMessageListContract.View, View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private ZPTMessageAdapter mDataAdapter = null;
    /**
     * The add_time cursor passed to the presenter. Long.MAX_VALUE as a string marks the first
     * page, and showMessageList checks for that exact value to decide whether to clear.
     */
    private String id = String.valueOf(Long.MAX_VALUE);
    /**
     * The id of the last loaded row; the query uses it only to break ties between rows with equal
     * add_time.
     */
    private String lastId = "";
    public String msgType;

    static {
        initJoinPoints();
    }

    // Join point describing onClick, used by SingleClickAspect
    private static void initJoinPoints() {
        Factory factory = new Factory("ZPTMessageListActivity.java", ZPTMessageListActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ui.msg.ZPTMessageListActivity", "android.view.View", "v", "",
                "void"), 51);
    }

    /**
     * Empty, so a click here does nothing after passing through the aspect.
     */
    static final void handleClick(ZPTMessageListActivity activity, View view, JoinPoint point) {
    }

    // Click handling is routed through SingleClickAspect
    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] os = {this, view, point};
            aspect.aroundJoinPoint(new ZPTMessageListActivityClickClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_message_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        msgType = getIntent().getStringExtra("msgType");
        // A missing or empty extra falls back to type "1001".
        if (AbStrUtil.isEmpty(msgType))
            msgType = "1001";

        mDataAdapter = new ZPTMessageAdapter(this, msgType);
        // A type outside these four cases keeps the title from the layout.
        switch (msgType) {
            case "1001":
                mViewBinding.tvTitle.setText("客户提醒");
                break;
            case "1002":
                mViewBinding.tvTitle.setText("工厂消息");
                break;
            case "1003":
                mViewBinding.tvTitle.setText("千寻团队消息");
                break;
            case "1004":
                mViewBinding.tvTitle.setText("经销商消息");
                break;
        }

        mDataAdapter.setMessageListener(new ZPTMessageAdapter.MessageListener() {
            @Override
            public void delete(Message result, int position) {
                // Deletes using the adapter's item at position, not the result parameter.
                GreenDaoManager.getInstance().getSession().getMessageDao().delete(mDataAdapter.getDataList().get(position));
                // The read flag is checked before removal, so event 295 is posted only for unread
                // rows.
                if ("0".equals(mDataAdapter.getDataList().get(position).getIsread())) {
                    OkBus.getInstance().onEvent(295, mDataAdapter.getDataList().get(position).getType());
                }
                mDataAdapter.remove(position);
            }

            @Override
            public void read(Message result, int position) {
                Message msg = mDataAdapter.getDataList().get(position);
                if ("0".equals(msg.getIsread())) {
                    // Re-reads the row by id so the event is posted only when the database still
                    // holds it as unread. Otherwise only the in-memory flag changes.
                    Message tempMsg = GreenDaoManager.getInstance().getSession().getMessageDao().queryBuilder().
                            where(MessageDao.Properties.Id.eq(msg.getId())).unique();
                    if (tempMsg != null && "0".equals(tempMsg.getIsread())) {
                        msg.setIsread("1");
                        GreenDaoManager.getInstance().getSession().getMessageDao().insertOrReplace(msg);
                        mDataAdapter.notifyDataSetChanged();
                        OkBus.getInstance().onEvent(295, IntentUtils.getMsgType(msg.getType()));
                    } else {
                        msg.setIsread("1");
                        mDataAdapter.notifyDataSetChanged();
                    }
                }
                // Opens the detail screen whether or not the message was already read.
                IntentUtils.gotoMessageDetail(ZPTMessageListActivity.this, msg);
            }
        });
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
            // Resetting to the sentinel both queries from the newest row and tells showMessageList
            // to replace the list.
            id = String.valueOf(Long.MAX_VALUE);
            mPresenter.getMessagesByType(msgType, id, lastId, this);
        });
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
            mPresenter.getMessagesByType(msgType, id, lastId, this);
        });
        // Starts the refresh that loads the first page.
        mViewBinding.lRVRecyclerView.refresh();
    }

    @Override
    public void showMessageList(List<Message> messages) {
        if (id.equals(String.valueOf(Long.MAX_VALUE)))
            mDataAdapter.clear();
        // The presenter calls this only with a non-empty list, so reading the last item below
        // cannot go out of range.
        mDataAdapter.addAll(messages);
        mViewBinding.ivNoData.setVisibility(View.GONE);
        // Advances the cursor to the oldest loaded add_time and id, because the query returns rows
        // newest first.
        id = mDataAdapter.getDataList().get(mDataAdapter.getItemCount() - 1).getAdd_time();
        lastId = mDataAdapter.getDataList().get(mDataAdapter.getItemCount() - 1).getId();
        // 10 matches the presenter's limit of ten rows, and messages.size() is how many rows this
        // page actually returned.
        mViewBinding.lRVRecyclerView.refreshComplete(10, messages.size());
    }

    @Override
    public void getMessageListFail(String msg) {
        // The presenter also comes here when a query returns no rows. The no-data image is shown
        // only if nothing has been loaded yet.
        mViewBinding.lRVRecyclerView.refreshComplete(10);
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows the Throwable unwrapped, as in the detail activity.
        throw (T) thrown;
    }
}
