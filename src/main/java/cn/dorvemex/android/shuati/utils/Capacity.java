/*
 * Splits a tree of ExerciseChapterBean nodes into those whose capacity rose and those whose
 * capacity fell. classify handles a node and then all its children recursively, adding it to ups
 * for a positive change, to downs for a negative one and to neither for zero. The getters return
 * the very lists this object fills.
 */
package cn.dorvemex.android.shuati.utils;

import cn.dorvemex.android.shuati.data.bean.ExerciseChapterBean;

import java.util.ArrayList;

public class Capacity {

    private ArrayList<ExerciseChapterBean> ups = new ArrayList<ExerciseChapterBean>();
    private ArrayList<ExerciseChapterBean> downs = new ArrayList<ExerciseChapterBean>();

    /**
     * The single-bean constructor requires a non-null bean, while the list and array forms skip a
     * null argument.
     */
    public Capacity(ExerciseChapterBean bean) {
        classify(bean);
    }

    public Capacity(ArrayList<ExerciseChapterBean> beans) {
        if (beans != null) {
            for (ExerciseChapterBean exerciseChapterBean : beans) {
                classify(exerciseChapterBean);
            }
        }
    }

    public Capacity(ExerciseChapterBean[] beans) {
        if (beans != null) {
            for (ExerciseChapterBean exerciseChapterBean : beans) {
                classify(exerciseChapterBean);
            }
        }
    }

    /**
     * True when no visited node had a non-zero change.
     */
    public boolean isEmpty() {
        if (downs.size() == 0 && ups.size() == 0) {
            return true;
        }
        return false;
    }

    private void classify(ExerciseChapterBean bean) {
        if (bean.getCapacityChanges() > 0) {
            ups.add(bean);
        } else if (bean.getCapacityChanges() < 0) {
            downs.add(bean);
        }
        if (bean.getChild() != null) {
            for (ExerciseChapterBean childBean : bean.getChild()) {
                classify(childBean);
            }
        }

    }

    public ArrayList<ExerciseChapterBean> getUps() {
        return ups;
    }

    public ArrayList<ExerciseChapterBean> getDowns() {
        return downs;
    }
}
