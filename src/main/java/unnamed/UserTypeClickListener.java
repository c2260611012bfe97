/*
 * Click handler for the two check views of a range row: it toggles the clicked view and rewrites
 * the entry's user-type array to match. Type 1 belongs to check_one and type 2 to check_two. The
 * new array is built from the old one and stored back with setUserType, and the fragment's changed
 * flag is set on every click. RangeAdapter creates one per view on each bind, carrying that row's
 * position.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

import cn.dorvemex.android.shuati.R;

class UserTypeClickListener implements View.OnClickListener {
    final RangeAdapter adapter;
    int position;

    public UserTypeClickListener(RangeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Set before anything else, so even a click that ends with the same array marks the
        // fragment as changed.
        adapter.rangeFragment.changed = true;
        // The view's own state decides whether the type is added or removed; the array is then
        // rebuilt to agree with it.
        boolean checked = !((CheckedTextView) v).isChecked();
        ((CheckedTextView) v).setChecked(checked);
        int[] userTypes = this.adapter.rangeFragment.mRangeList.get(this.position).getUserType();
        int[] newUserType = null;
        switch (v.getId()) {
            case R.id.check_one:
                // Checking adds type 1. Empty gives {1}, and an array containing 2 gives {1, 2}.
                // Any other array, such as {1}, is kept as it is.
                if (checked) {
                    if (userTypes == null || userTypes.length <= 0) {
                        newUserType = new int[]{1};
                    } else {
                        newUserType = userTypes;
                        for (int type : userTypes) {
                            if (type == 2) {
                                newUserType = new int[]{1, 2};
                                break;
                            }
                        }
                    }
                } else {
                    // Unchecking removes type 1. An array containing 2 becomes {2}, and a null or
                    // empty array stays as it was. Anything else, for example {1}, becomes null.
                    newUserType = null;
                    if (userTypes == null || userTypes.length <= 0) {
                        newUserType = userTypes;
                    } else {
                        for (int type : userTypes) {
                            if (type == 2) {
                                newUserType = new int[]{2};
                                break;
                            }
                        }
                    }
                }
                break;
            case R.id.check_two:
                // Mirror of check_one for type 2: empty gives {2}, an array holding 1 gives {1,
                // 2}, and any other array is kept.
                if (checked) {
                    if (userTypes == null || userTypes.length <= 0) {
                        newUserType = new int[]{2};
                    } else {
                        newUserType = userTypes;
                        for (int type : userTypes) {
                            if (type == 1) {
                                newUserType = new int[]{1, 2};
                                break;
                            }
                        }
                    }
                } else {
                    // Unchecking type 2 leaves {1} if 1 was present and keeps a null or empty
                    // array; otherwise, for example {2}, the result is null.
                    newUserType = null;
                    if (userTypes == null || userTypes.length <= 0) {
                        newUserType = userTypes;
                    } else {
                        for (int type : userTypes) {
                            if (type == 1) {
                                newUserType = new int[]{1};
                                break;
                            }
                        }
                    }
                }
                break;
            default:
                // Any other view id writes the array back unchanged.
                newUserType = userTypes;
                break;
        }
        this.adapter.rangeFragment.mRangeList.get(this.position).setUserType(newUserType);

    }
}
