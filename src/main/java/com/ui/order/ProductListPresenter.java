/*
 * Fetches product pages and the category tree for the product list screen and pushes the results
 * to its view. Paging state is page plus a generation counter, which lets a new first-page query
 * discard responses from older queries. Categories are cached in a static list that all presenter
 * instances share, and isLoading prevents a second concurrent fetch.
 */
package com.ui.order;

import android.content.Context;
import android.widget.Toast;

import com.lanlaza.ApiFactory;
import com.base.observer.BaseObserver;
import com.model.Category;
import com.model.Product;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.List;

public class ProductListPresenter extends ProductListContract.Presenter {
    private int page = 1;
    private boolean isLoading = false;
    private int requestGeneration = 0;

    @Override
    void getProduct(boolean isTop, String gname, String gserial, String cate1, String cate2, String cate3, Context context) {
        if (isTop) {
            page = 1;
            // A first-page query starts over at page one and makes any pending response stale. For
            // example, a load-more for page 2 sent under generation 1 is dropped if a new search
            // moves the generation to 2 before it returns.
            requestGeneration++;
        }
        final int generation = requestGeneration;

        mCompositeSubscription.add(ApiFactory.goodsLists(page, gname, gserial, cate1, cate2, cate3)
                .subscribe(new BaseObserver<List<Product.ResponseProduct>>(context) {
                    @Override
                    public void onSuccess(List<Product.ResponseProduct> hibArrayList) {
                        if (generation != requestGeneration) {
                            return;
                        }
                        // The page advances only on an accepted response, so the next load-more
                        // asks for the following page.
                        page++;

                        // Only the first response element's list is shown; an empty response still
                        // reaches the view so its indicator stops.
                        if (hibArrayList.size() > 0) {
                            mView.showProductList(isTop, hibArrayList.get(0).getLists());
                        } else {
                            mView.showProductList(isTop, new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        super.onFailure(errCode, errMsg);
                        Toasty.error(mContext, errMsg, Toast.LENGTH_LONG, true).show();
                        // Failures are not checked against the generation; the view only ends its
                        // indicator.
                        mView.closeLoad();
                    }
                })
        );
    }

    public static List<Category> mCategoryList = null;

    @Override
    List<Category> getCategory() {
        if (mCategoryList == null) {
            // While a fetch is in flight, repeated calls return null without starting another
            // request.
            if (!isLoading) {
                isLoading = true;
                mCompositeSubscription.add(ApiFactory.getCategoryTree()
                        .subscribe(
                                new BaseObserver<List<Category>>(mContext) {
                                    @Override
                                    public void onSuccess(List<Category> categorieMap) {
                                        isLoading = false;
                                        if (mCategoryList == null) {
                                            mCategoryList = new ArrayList<>();
                                        }
                                        mCategoryList.clear();
                                        mCategoryList.addAll(categorieMap);
                                        mView.showCategoryList(mCategoryList);
                                    }

                                    @Override
                                    public void onFailure(int errCode, String errMsg) {
                                        super.onFailure(errCode, errMsg);
                                        // Resetting the flag lets the next call retry; the cache
                                        // stays null.
                                        isLoading = false;
                                        Toasty.error(mContext, errMsg, Toast.LENGTH_LONG, true).show();
                                        mView.stopLoad();
                                    }
                                }
                        )
                );
            }
            return null;
        } else {
            return mCategoryList;
        }
    }
}
