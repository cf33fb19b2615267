/*
 * Shows one tab of locally stored messages, chosen by a msgType argument, in a pull-to-refresh
 * list that pages through the database ten rows at a time. Setup waits until the fragment is both
 * visible and has its view. After that, refresh and load-more ask MessageListPresenter for the
 * next page, using the cursor pair id (an add time) and lastId. The presenter answers through
 * showMessageList when it finds rows, or getMessageListFail when a page is empty. Adapter
 * callbacks delete rows or mark them read in the GreenDao store, and post bus event 48.
 */
package com.ui.msg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.MessageAdapter;
import com.base.BaseFragment;
import com.base.event.OkBus;
import com.db.MessageDao;
import com.db.base.GreenDaoManager;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentMessageListBinding;
import com.model.msg.Message;
import com.utils.AbStrUtil;
import com.utils.IntentUtils;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.swiperecycler.inteface.OnLoadMoreListener;
import com.view.swiperecycler.inteface.OnRefreshListener;

import java.util.List;

public class MessageListFragment extends BaseFragment<MessageListPresenter, FragmentMessageListBinding>
        implements MessageListContract.View {
    //消息key(标签)
    public String msgType;
    /**
     * Both adapters stay null until lazyLoad has run. showMessageList and getMessageListFail use
     * them, and they are reached through the refresh and load-more listeners that lazyLoad
     * installs.
     */
    private MessageAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * isVisible, isOnCreate and isLoad gate lazyLoad, so its setup runs once, after both
     * setUserVisibleHint(true) and initView have happened, in either order.
     */
    private boolean isVisible = false;
    private boolean isOnCreate = false;
    private boolean isLoad = false;
    /**
     * id is the Add_time cursor for the next page. The value String.valueOf(Long.MAX_VALUE) marks
     * a first page: it is sent to the presenter as the upper time, and it makes showMessageList
     * clear the list. lastId separates rows that share that add time.
     */
    private String id;
    private String lastId = "";


    public MessageListFragment() {
        id = String.valueOf(Long.MAX_VALUE);
    }

    public static MessageListFragment newInstance(String msgType) {
        MessageListFragment msgFragment = new MessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msgType", msgType);
        msgFragment.setArguments(bundle);
        return msgFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isOnCreate = true;
        // initView can run before or after the fragment becomes visible, so both it and
        // setUserVisibleHint call lazyLoad and let the flags decide.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;

        lazyLoad();
    }

    private void lazyLoad() {
        // mViewBinding is usable only once initView has run, which isOnCreate records. isLoad
        // stops a later visible hint from building a new adapter and fetching again.
        if (!isLoad && isVisible && isOnCreate) {
            msgType = getArguments().getString("msgType");
            // finish() does not return, so return here to skip setup with the empty msgType.
            if (AbStrUtil.isEmpty(msgType)) {
                getActivity().finish();
                return;
            }

            mDataAdapter = new MessageAdapter(getContext(), msgType);
            mDataAdapter.setMessageListener(new MessageAdapter.MessageListener() {
                @Override
                public void delete(Message result, final int position) {
                    // The stored row is deleted before the adapter entry is removed, because the
                    // read status and type are read from the adapter's list at that position after
                    // the delete.
                    GreenDaoManager.getInstance().getSession().getMessageDao().delete(mDataAdapter.getDataList().get(position));
                    // Only deleting an unread row ("0") posts event 48, and the event carries the
                    // row's raw Type.
                    if("0".equals(mDataAdapter.getDataList().get(position).getIsread())){
                        OkBus.getInstance().onEvent(48, mDataAdapter.getDataList().get(position).getType());
                    }

                    mDataAdapter.remove(position);
                }

                @Override
                public void read(Message message, final int position) {
                    Message result = mDataAdapter.getDataList().get(position);
                    if ("0".equals(result.getIsread())) {//未读
                        // The stored copy is looked up by id, so the write and event 48 happen
                        // only while the database still holds the row as unread. If the stored row
                        // is already read or missing, only the in-memory row is flagged and the
                        // list is redrawn.
                        Message msg = GreenDaoManager.getInstance().getSession().getMessageDao().queryBuilder().where(MessageDao.Properties.Id.eq(result.getId())).unique();
                        if (msg != null && "0".equals(msg.getIsread())) {
                            result.setIsread("1");
                            GreenDaoManager.getInstance().getSession().getMessageDao().insertOrReplace(result);
                            mDataAdapter.notifyDataSetChanged();
                            //通知更新对应标签红点
                            OkBus.getInstance().onEvent(48, IntentUtils.getMsgType(result.getType()));
                        }else{
                            result.setIsread("1");
                            mDataAdapter.notifyDataSetChanged();
                        }
                    }
                    // The detail screen opens on every tap, whether the message was unread or not.
                    IntentUtils.gotoMessageDetail(getActivity(), result);
                }
            });
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Refresh and load-more call the same presenter method. They differ only in whether id
            // is reset first.
            mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
            mViewBinding.lRVRecyclerView.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Resetting id restarts paging from the newest row, and makes showMessageList
                    // replace the rows instead of appending to them. lastId is left as it is.
                    id = String.valueOf(Long.MAX_VALUE);
                    mPresenter.getMessagesByType(msgType, id, lastId, getContext());
                }
            });
            mViewBinding.lRVRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    mPresenter.getMessagesByType(msgType, id, lastId, getContext());
                }
            });
            //开始获取数据
            mViewBinding.lRVRecyclerView.refresh();
            // Set only after the listeners and the first refresh are in place.
            isLoad = true;
        }
    }

    @Override
    public void showMessageList(List<Message> messageResults) {
        // This checks for the first-page marker set in onRefresh. A load-more page has a real add
        // time in id, so its rows are appended. For example, a refresh returning 10 rows leaves 10
        // in the list, a load-more page of 4 makes 14, and the cursor then moves to the 14th row.
        if (id.equals(String.valueOf(Long.MAX_VALUE))) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(messageResults);
        mViewBinding.ivNoData.setVisibility(View.GONE);
        // The next cursor is the Add_time and id of the oldest loaded row, so load more asks only
        // for rows after it.
        id = mDataAdapter.getDataList().get(mDataAdapter.getItemCount() - 1).getAdd_time();
        lastId = mDataAdapter.getDataList().get(mDataAdapter.getItemCount() - 1).getId();
        //刷新完成
        mViewBinding.lRVRecyclerView.refreshComplete(10, messageResults.size());
    }

    @Override
    public void getMessageListFail(String msg) {
        // The presenter calls this when it finds no rows. A load-more past the end keeps the rows
        // already shown. An empty refresh does not clear old rows, and the no-data image appears
        // only when the adapter's list is empty.
        mViewBinding.lRVRecyclerView.refreshComplete(10);
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }
}
