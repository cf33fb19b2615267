/*
 * Custom search bar that inflates its own layout with a back icon, an input field, a clear-input
 * icon, a close icon, a history list and a clean-history link. The constructor finds the views,
 * wires their listeners and then applies XML attributes, in that order because the styling setters
 * use views and the adapter created earlier. Input events go to optional listener interfaces.
 * History rows come from SearchRecyclerViewAdapter wrapped in an LRecyclerViewAdapter. open, close
 * and the default state change the visibility of the card holding the search box, which isOpen and
 * autoOpenOrClose read back.
 */
package com.view.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;
import com.model.SearchKey;
import com.view.swiperecycler.LRecyclerView;
import com.view.swiperecycler.LRecyclerViewAdapter;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义搜索
 */
public class SearchView extends LinearLayout{

    /**
     * Values for defaultState; getCustomStyle treats any nonzero styled value as OPEN.
     */
    public static final int OPEN = 1;
    public static final int CLOSE = 0;
    private View mView;
    /**
     * When false, the clean-history link stays hidden even when history is present; setHistoryIcon
     * sets it.
     */
    private boolean showHistory = true;

    /**
     * Kept only in source and checked by nothing, so callers must pass OPEN or CLOSE themselves.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

    ImageView ivSearchBack, iv_empty;
    EditText etSearch;
    ImageView clearSearch;
    LRecyclerView recyclerView;
    CardView cardViewSearch;
    TextView cleanHistory;
    LinearLayout searchLinearLayout;

    private String hintText = "";
    private int backIcon = R.mipmap.ic_arrow_back_black_24dp, cleanIcon = R.mipmap.ic_clean_input,
            historyIcon = R.mipmap.ic_history_black_24dp, historyTextColor = R.color.darker_gray;

    private SearchRecyclerViewAdapter adapter;
    @State
    private int defaultState;

    /**
     * Switch for the clear-input icon; when false the icon stays hidden whatever the input text.
     */
    private boolean isOnKeyCleanVisible = true;
    private int searchInputViewHeight;

    private OnHistoryItemClickListener onHistoryItemClickListener;
    private OnSearchActionListener onSearchActionListener;
    private OnEmptyClickListener onEmptyClickListener;
    private OnInputTextChangeListener inputTextChangeListener;
    private OnSearchBackIconClickListener onSearchBackIconClickListener;
    private OnCleanHistoryClickListener onCleanHistoryClickListener;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private List<String> historyList = new ArrayList<>();
    private Context context;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * findView must run before initView, which attaches listeners to the found views.
     * getCustomStyle must come last because its setters and defaultState use both the views and
     * the adapter.
     */
    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        findView(context);
        initView(context);

        getCustomStyle(attrs);
    }

    private void findView(Context context) {
        // Inflating with this view as root attaches the layout directly under it and returns this
        // view, so the lookups below search its own children.
        mView = View.inflate(context, R.layout.search_view, this);
        ivSearchBack = (ImageView) mView.findViewById(R.id.iv_search_back);
        iv_empty = (ImageView) mView.findViewById(R.id.iv_empty);
        etSearch = (EditText) mView.findViewById(R.id.et_search);
        clearSearch = (ImageView) mView.findViewById(R.id.clearSearch);
        recyclerView = (LRecyclerView) mView.findViewById(R.id.recyclerView);
        cardViewSearch = (CardView) mView.findViewById(R.id.cardView_search);
        cleanHistory = (TextView) mView.findViewById(R.id.tv_clear);
        searchLinearLayout = (LinearLayout) mView.findViewById(R.id.search_linearLayout);
    }

    private void initView(Context context) {
        // A registered back listener replaces the default close: the keyboard is hidden and the
        // listener runs; otherwise the box is closed. The empty-click listener is notified in both
        // cases.
        ivSearchBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onSearchBackIconClickListener!=null){
                    KeyboardUtils.hideSoftInput(etSearch, context);
                    onSearchBackIconClickListener.onClick(view);
                }else{
                    close();
                }
                if(onEmptyClickListener!=null){
                    onEmptyClickListener.onClick();
                }
            }
        });


        adapter = new SearchRecyclerViewAdapter(context);
        // The history adapter is wrapped in LRecyclerViewAdapter, and the wrapper is what the list
        // shows, so changes must be notified on the wrapper. Pull-to-refresh and load-more are
        // turned off for this list.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(mLRecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);

        // Row taps are turned into the key text and position before they reach the outside
        // listener; without one, taps do nothing.
        adapter.setOnViewListener(new SearchRecyclerViewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (onHistoryItemClickListener != null)
                    onHistoryItemClickListener.onClick(adapter.getDataList().get(pos).getKey(), pos);
            }
        });


        clearSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
            }
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if(inputTextChangeListener!=null) inputTextChangeListener.beforeTextChanged(charSequence);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clear-input icon is rechecked on every text change, so it appears as soon as
                // text is typed and disappears once the field is emptied.
                switchOneKeyCleanIconDisplay(charSequence);
                if(inputTextChangeListener!=null) inputTextChangeListener.onTextChanged(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(inputTextChangeListener!=null) inputTextChangeListener.afterTextChanged(editable);
            }
        });


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean isHandled = false;
                // Only the keyboard search action is consumed, and only when a listener exists;
                // returning false otherwise lets the editor apply its default behavior.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (onSearchActionListener != null) {
                        onSearchActionListener.onSearchAction(textView.getText().toString());
                        KeyboardUtils.hideSoftInput(etSearch, context);
                        isHandled = true;
                    }
                }
                return isHandled;
            }
        });

        iv_empty.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // 收起键盘并关闭搜索框
                KeyboardUtils.hideSoftInput(etSearch, context);
                close();
                if(onEmptyClickListener!=null){
                    onEmptyClickListener.onClick();
                }
            }
        });

        cleanHistory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is cleared in place and the wrapping adapter refreshed.
                // switchCleanHistoryDisplay then hides the link because the list is empty, and the
                // outside listener runs last.
                adapter.getDataList().clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                switchCleanHistoryDisplay();
                if(onCleanHistoryClickListener!=null){
                    onCleanHistoryClickListener.onClick();
                }
            }
        });
    }

    private void switchCleanHistoryDisplay() {
        // The link is shown only when the list is non-null, non-empty and history display is on;
        // any failing condition hides it.
        if (adapter.getDataList() == null || adapter.getDataList().size()==0 || !showHistory) {
            cleanHistory.setVisibility(GONE);
        } else {
            cleanHistory.setVisibility(VISIBLE);
        }
    }

    private void switchOneKeyCleanIconDisplay(CharSequence show) {
        // A null or empty sequence hides the icon, as does the isOnKeyCleanVisible switch; open
        // and defaultState pass an empty string to force it hidden.
        if (!isOnKeyCleanVisible || TextUtils.isEmpty(show)) {
            clearSearch.setVisibility(GONE);
        } else {
            clearSearch.setVisibility(VISIBLE);
        }
    }

    @SuppressLint("ResourceAsColor")
    public void getCustomStyle(AttributeSet attrs) {
        // Attributes are read by fixed index, so reordering the styleable declaration changes
        // which attribute each read gets. The TypedArray is recycled once all reads are done.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchView);

        // 下标对应 R.styleable.SearchView 中的属性
        hintText = a.getString(10);
        // When the hint attribute is absent, hintText is null, which setHint accepts, so no hint
        // is shown.
        backIcon = a.getResourceId(4, backIcon);
        defaultState = a.getInt(8, 0);
        cleanIcon = a.getResourceId(16, cleanIcon);
        historyIcon = a.getResourceId(11, historyIcon);
        // historyTextColor starts as a color resource id and is replaced here by a resolved color
        // value.
        historyTextColor = a.getColor(12, ContextCompat.getColor(context, historyTextColor));
        searchInputViewHeight = a.getDimensionPixelSize(14, getResources().getDimensionPixelSize(R.dimen.dp_d5));

        setHintText(hintText);
        setBackIcon(backIcon);
        // Any value other than CLOSE maps to OPEN, so a styled value of 2 opens the box just as 1
        // does.
        defaultState(defaultState != CLOSE ? OPEN : CLOSE);
        setOneKeyCleanIcon(cleanIcon);
        if (searchInputViewHeight >= 0) {
            setSearchInputViewHeight(searchInputViewHeight);
        }

        a.recycle();
    }

    public void setOneKeyCleanIsVisible(boolean isOnKeyCleanVisible) {
        // Only stored here; the icon follows the new setting at the next text change, open or
        // defaultState call.
        this.isOnKeyCleanVisible = isOnKeyCleanVisible;
    }

    public void setHintText(String content) {
        etSearch.setHint(content);
    }

    public void setSearchEditText(String content){
        // content must not be null, since its length is used to put the cursor at the end of the
        // new text.
        etSearch.setText(content);
        etSearch.setSelection(content.length());
    }

    public EditText getEditTextView(){
        return etSearch;
    }

    public void setSearchEditTextEnabled(boolean is){
        etSearch.setEnabled(is);
    }

    public void setSearchInputViewHeight(int height) {
        // The cast requires the input row's parent in the layout to be a RelativeLayout; otherwise
        // it throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchLinearLayout.getLayoutParams();
        params.height = height;
        searchLinearLayout.setLayoutParams(params);
    }

    public void setHistoryIcon(@DrawableRes int resId) {
        // History display stays on only when resId equals the icon from the style or its default.
        // Any other icon hides the clean-history link at the next visibility update, since
        // switchCleanHistoryDisplay is not called here. The adapter draws resId on each row bound
        // afterwards.
        showHistory = resId == historyIcon;
        adapter.setHistoryIcon(resId);
    }

    public void setBackIcon(@DrawableRes int resId) {
        ivSearchBack.setImageResource(resId);
    }

    public void setOneKeyCleanIcon(@DrawableRes int resId) {
        clearSearch.setImageResource(resId);
    }

    public void open() {
        // After opening, the clean-history link is rechecked and the clear-input icon is hidden,
        // whatever text the field holds.
        SearchViewUtils.open(context, cardViewSearch, etSearch);
        switchCleanHistoryDisplay();
        switchOneKeyCleanIconDisplay("");
    }

    public void close() {
        SearchViewUtils.close(context, cardViewSearch, etSearch);
    }

    public boolean autoOpenOrClose() {
        // Reports the card's visibility as read right after the toggle call returns.
        SearchViewUtils.autoOpenOrClose(context, cardViewSearch, etSearch);
        return cardViewSearch.getVisibility() == VISIBLE;
    }

    public void defaultState(@State int defaultState) {
        switch (defaultState) {
            // OPEN shows the card; CLOSE makes it INVISIBLE, so it still takes up layout space.
            // Other values leave visibility unchanged but still refresh both icons.
            case OPEN:
                cardViewSearch.setVisibility(VISIBLE);
                break;
            case CLOSE:
                cardViewSearch.setVisibility(INVISIBLE);
                break;
            default:
                break;
        }
        switchCleanHistoryDisplay();
        switchOneKeyCleanIconDisplay("");
    }

    /**
     * Each history mutator ends with switchCleanHistoryDisplay, so the clean-history link follows
     * whether the adapter's list is empty.
     */
    public void addOneHistory(SearchKey historyStr) {
        adapter.addTop(historyStr);
        switchCleanHistoryDisplay();
    }

    public void addHistoryList(List<SearchKey> historyList) {
        adapter.addAllTop(historyList);
        switchCleanHistoryDisplay();
    }

    public void setNewHistoryList(List<SearchKey> historyList) {
        adapter.setDataList(historyList);
        switchCleanHistoryDisplay();
    }

    public boolean isOpen() {
        // Open state is read straight from the card's visibility, so INVISIBLE and GONE both count
        // as closed.
        return cardViewSearch.getVisibility() == VISIBLE;
    }

    /**
     * Callbacks the host sets to react to row taps, the search action, closing, text edits, the
     * back icon and history clearing. Each is optional and checked for null before use.
     */
    public interface OnHistoryItemClickListener {
        void onClick(String keyWords, int pos);
    }

    public interface OnSearchActionListener {
        void onSearchAction(String keyWords);
    }
    public interface OnEmptyClickListener {
        void onClick();
    }

    /**
     * Receives the text from the matching TextWatcher calls, without the start, before and count
     * values.
     */
    public interface OnInputTextChangeListener {
        void beforeTextChanged(CharSequence text);
        void onTextChanged(CharSequence text);
        void afterTextChanged(Editable editable);
    }

    public interface OnSearchBackIconClickListener {
        void onClick(View view);
    }

    public interface OnCleanHistoryClickListener {
        void onClick();
    }

    public void setHistoryItemClickListener(OnHistoryItemClickListener onHistoryItemClickListener) {
        this.onHistoryItemClickListener = onHistoryItemClickListener;
    }

    public void setOnSearchActionListener(OnSearchActionListener onSearchActionListener) {
        this.onSearchActionListener = onSearchActionListener;
    }

    public void setOnInputTextChangeListener(OnInputTextChangeListener inputTextChangeListener){
        this.inputTextChangeListener = inputTextChangeListener;
    }

    public void setOnSearchBackIconClickListener(OnSearchBackIconClickListener onSearchBackIconClickListener){
        this.onSearchBackIconClickListener = onSearchBackIconClickListener;
    }

    public void setOnCleanHistoryClickListener(OnCleanHistoryClickListener onCleanHistoryClickListener){
        this.onCleanHistoryClickListener = onCleanHistoryClickListener;
    }

    public void setOnEmptyClickListener(OnEmptyClickListener onEmptyClickListener) {
        this.onEmptyClickListener = onEmptyClickListener;
    }
}
