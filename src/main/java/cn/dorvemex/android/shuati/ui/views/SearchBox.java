/*
 * Search field with a delete icon and a cancel button, built from view_search_box and added as
 * this box's only child. The box watches its own text and shows the delete icon only while there
 * is text. A delete click clears the field and then calls the delete listener, while a cancel
 * click only calls the cancel listener. Callers read and set the text through getSearchText and
 * setSearchText, and can add their own watchers.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;

public class SearchBox extends LinearLayout
	implements TextWatcher,View.OnClickListener {

	private EditText searchEdit;
	private ImageView deleteIcon;
	private TextView cancelButton;

    private SearchBox$DeleteClickListener deleteListener;
    private SearchBox$CancelClickListener cancelListener;
    
    public SearchBox(Context context) {
        super(context);
        initView(context);
    }

    public SearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

	@Override
	public void onClick(View view) {
        switch (view.getId()){
            case R.id.delete_icon:
                // Clearing the text fires afterTextChanged, which hides the icon before the
                // listener runs.
                searchEdit.setText("");
                if(deleteListener != null){
                    deleteListener.onDeleteClick();
                }
                break;
            case R.id.delete_search:
                if(cancelListener != null){
                    cancelListener.onCancelClick();
                }
                break;
            default:
        }
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {	
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Empty text hides the icon with GONE so that it takes no space.
		if (s == null||s.toString().equals("")) {
			deleteIcon.setVisibility(View.GONE);
		} else {
			deleteIcon.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Adds to the field's watchers; the box's own watcher stays in place.
	 */
	public void addTextWatcher(TextWatcher textWatcher){
		searchEdit.addTextChangedListener(textWatcher);
	}
	
	public void setDeleteClickListener(SearchBox$DeleteClickListener listener) {
		this.deleteListener = listener;
	}
	public void setCancelClickListener(SearchBox$CancelClickListener cancelClickListener) {
		this.cancelListener = cancelClickListener;
	}
	
    /**
     * Inflates without a parent and then adds the result, so the layout's root sits as a child
     * inside this box.
     */
    private void initView(Context context) {
        View searchBoxView = inflate(context,
                R.layout.view_search_box, null);
        searchEdit = (EditText) searchBoxView.findViewById(R.id.search_edit);
        deleteIcon = (ImageView) searchBoxView.findViewById(R.id.delete_icon);
        cancelButton = (TextView) searchBoxView.findViewById(R.id.delete_search);
        
        searchEdit.addTextChangedListener(this);
        deleteIcon.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        
        addView(searchBoxView);
    }

    
    public Editable getSearchText() {
		return searchEdit.getText();
	}
    
	public void setSearchText(CharSequence text){
		searchEdit.setText(text.toString());
		// Puts the cursor after the new text; text must not be null.
		searchEdit.setSelection(text.length());
	}
    
}
