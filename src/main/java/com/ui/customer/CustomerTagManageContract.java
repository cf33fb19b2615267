package com.ui.customer;

import android.content.Context;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.customer.Tag;

import java.util.List;

/**
 * Pairs the tag-management screen with its presenter: the view starts loads and receives the tag
 * list, delete results by position and error text, while the presenter runs the fetch and delete
 * requests against a Context.
 */
public interface CustomerTagManageContract {

    interface View extends BaseView {

        void getTagList();

        void getTagSuccess(List<Tag> tagList);

        void delTagSuccess(int pos);

        void showMsg(String msg);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getTagList(final Context context);

        public abstract void delTag(String tagId, int pos, final Context context);

        @Override
        public void onAttached() {
        }
    }

}
