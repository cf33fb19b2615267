/*
 * A one-row compound view inflated into this RelativeLayout. It holds a tag label, a content area
 * shown as either a read-only TextView or an EditText, a state text, an arrow icon, a divider line
 * and a star. initView inflates the layout, finds the child views, then applies each TextLine XML
 * attribute that is set. Most content attributes are written to both the TextView and the
 * EditText, so editContentView and notEditContentView can swap between them and keep the same
 * text, hint, colors and size. Getters hand out the child views so callers can change them
 * directly.
 */
package com.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydador.judanbao.R;

/**
 * 一个常用横排的TextView
 */

public class TextLineView extends RelativeLayout{

    private TextView mTvTag;

    /**
     * Read-only form of the content; it receives the same text, hint, colors and size as
     * mEdtContent.
     */
    private TextView mTvContent;

    /**
     * Editable form of the content; able_edit and the two toggle methods keep exactly one of the
     * pair visible.
     */
    private EditText mEdtContent;

    private TextView mTvState;

    private ImageView mIvArrow;

    private ImageView mIvLine;

    private ImageView mIvStar;

    public TextLineView(Context context) {
        super(context);

        // With null attrs the attribute loop is skipped, so every child keeps its state from the
        // inflated layout.
        initView(context, null);

    }

    public TextLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public TextLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    /**
     * 初始化数据
     * @param context
     * @param attrs
     */
    private void initView(Context context, AttributeSet attrs) {

        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.layout_text_line, this,true);

        mTvTag = findViewById(R.id.tv_tag);

        mTvContent = findViewById(R.id.tv_content);

        mEdtContent = findViewById(R.id.edt_content);

        mTvState = findViewById(R.id.tv_state);

        mIvArrow = findViewById(R.id.iv_arrow);

        mIvLine = findViewById(R.id.line);

        mIvStar = findViewById(R.id.iv_star);

        if (attrs!=null) {
            // 获得布局的属性
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextLine);
            if (typedArray != null) {

                // getIndexCount counts only the attributes actually set, so an attribute that is
                // absent leaves its child as the layout defines it.
                int n = typedArray.getIndexCount(); //获取自定义属性集合的个数
                for (int i = 0; i < n; i++) {

                    int attr = typedArray.getIndex(i); //获取属性自定义集合中的索引
                    //根据索引取自定义的属性值
                    switch (attr) {

                        case R.styleable.TextLine_tv_tag:
                            mTvTag.setText(typedArray.getString(attr));
                            break;

                        case R.styleable.TextLine_able_edit:
                            // 3.取值
                            boolean ableEdit = typedArray.getBoolean(attr, false);
                            if (ableEdit) {
                                mEdtContent.setVisibility(VISIBLE);
                                mTvContent.setVisibility(GONE);
                            } else {
                                mEdtContent.setVisibility(GONE);
                                mTvContent.setVisibility(VISIBLE);
                            }
                            break;

                        case R.styleable.TextLine_content_color:
                            // One color list is applied to both content views, so the text color
                            // does not change when they are swapped.
                            ColorStateList textColor =  typedArray.getColorStateList(attr);
                            mTvContent.setTextColor(textColor);
                            mEdtContent.setTextColor(textColor);
                            break;

                        case R.styleable.TextLine_content_hint_color:
                            ColorStateList hinttextColor =  typedArray.getColorStateList(attr);
                            mTvContent.setHintTextColor(hinttextColor);
                            mEdtContent.setHintTextColor(hinttextColor);
                            break;

                        case R.styleable.TextLine_content_text_size:
                            // The attribute gives pixels, so the size is set in pixels.
                            int textSize = typedArray.getDimensionPixelSize(attr, 15);
                            mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                            mEdtContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                            break;

                        case R.styleable.TextLine_tv_state:
                            mTvState.setText(typedArray.getString(attr));
                            break;

                        case R.styleable.TextLine_tv_content:
                           mTvContent.setText(typedArray.getString(attr));
                           // Both views get the same string, so either one shows the initial
                           // content.
                           mEdtContent.setText(typedArray.getString(attr));
                            break;

                        case R.styleable.TextLine_single_line:
                            // Only the value 1 changes anything; the default 2 and any other value
                            // leave the line limits as the layout sets them.
                            int singline =typedArray.getInt(attr,2);
                            if(singline ==1){
                                mEdtContent.setMaxLines(1);
                                mTvContent.setMaxLines(1);
                                mTvContent.setEllipsize(TextUtils.TruncateAt.END);//实现末尾省略
                                mEdtContent.setEllipsize(TextUtils.TruncateAt.END);//实现末尾省略
                            }
                            break;

                        case R.styleable.TextLine_content_hint:
                            String hint = typedArray.getString(attr);
                            mTvContent.setHint(hint);
                            mEdtContent.setHint(hint);
                            break;

                        case R.styleable.TextLine_content_hint_length:
                            // This filter replaces all existing filters on the EditText and limits
                            // only it; the read-only TextView has no length limit.
                            int maxLength =typedArray.getInt(attr,-1);
                            InputFilter[] filters = new InputFilter[1];
                            filters[0] = new InputFilter.LengthFilter(maxLength);
                            mEdtContent.setFilters(filters);
                            break;

                        case R.styleable.TextLine_tv_content_type:
                            // Both views get the same input type, so typed and displayed content
                            // are handled alike.
                            mTvContent.setInputType(typedArray.getInt(attr,0));
                            mEdtContent.setInputType(typedArray.getInt(attr,0));
                            break;

                        case R.styleable.TextLine_right_icon:
                            // Inside this case attr equals this index, so the set resource id is
                            // read and arrow_right_icon is only a fallback. The drawable becomes
                            // the arrow's background, not its image.
                            int rightIcon = typedArray.getResourceId(R.styleable.TextLine_right_icon, R.mipmap.arrow_right_icon);
                            Drawable drawable = getResources().getDrawable(rightIcon);
                            mIvArrow.setBackground(drawable);
                            break;

                        case R.styleable.TextLine_can_click:
                            // This only shows or hides the arrow; no click handling is added here.
                            boolean canClick = typedArray.getBoolean(attr, false);
                            if (canClick) {
                                mIvArrow.setVisibility(VISIBLE);

                            } else {
                                mIvArrow.setVisibility(GONE);
                            }
                            break;

                        case R.styleable.TextLine_line_show:
                            boolean linestate = typedArray.getBoolean(attr, true);
                            if (linestate) {
                                mIvLine.setVisibility(VISIBLE);
                            } else {
                                // INVISIBLE keeps the line's space in the row, unlike GONE, so
                                // hiding it does not shift the other children.
                                mIvLine.setVisibility(INVISIBLE);
                            }
                            break;
                        case R.styleable.TextLine_star_show:
                            boolean starstate = typedArray.getBoolean(attr, false);
                            if (starstate) {
                                mIvStar.setVisibility(VISIBLE);
                            } else {
                                // As with the line, a hidden star keeps its space.
                                mIvStar.setVisibility(INVISIBLE);
                            }
                            break;

                        case R.styleable.TextLine_state_show:
                            boolean stateshow = typedArray.getBoolean(attr, false);
                            if (stateshow) {
                                mTvState.setVisibility(VISIBLE);
                            } else {
                                // GONE removes the state text from the layout, so neighbours
                                // aligned to it move.
                                mTvState.setVisibility(GONE);
                            }
                            break;

                        // 右侧图标资源，保存到成员变量
                        case R.styleable.TextLine_arrow_icon:
                            // The current field value is the fallback. It is already
                            // next_page_icon because field initializers run before initView. The
                            // value is saved in the field as well as shown on the arrow.
                            this.rightIcon = typedArray.getResourceId(R.styleable.TextLine_arrow_icon, this.rightIcon);
                            mIvArrow.setBackgroundResource(this.rightIcon);
                            break;
                    }
                }

            }

            // 4.回收typedArray
            typedArray.recycle();

        }

    }

    public void editContentView(){
        // Content stays in step because both views were given the same text; later typing changes
        // only the EditText.
        mTvContent.setVisibility(GONE);
        mEdtContent.setVisibility(VISIBLE);

    }

    public void notEditContentView(){
        mTvContent.setVisibility(VISIBLE);
        mEdtContent.setVisibility(GONE);

    }

    public TextView getTvTag() {
        return mTvTag;
    }

    public TextView getTvContent() {
        return mTvContent;
    }

    public void setContentText(String content) {
        // Writes both views, so whichever one is visible shows the new content.
        mTvContent.setText(content);
        mEdtContent.setText(content);
    }

    /**
     * Returned even while hidden; text the user typed is read from here, not from getTvContent.
     */
    public EditText getEdtContent() {
        return mEdtContent;
    }

    public TextView getTvState() {
        return mTvState;
    }

    /**
     * Default arrow resource, used as the fallback when arrow_icon is read.
     */
    private int rightIcon = R.mipmap.next_page_icon;


    public ImageView getIvLine() {
        return mIvLine;
    }

    public ImageView getIvArrow() {
        return mIvArrow;
    }


}
