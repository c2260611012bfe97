/*
 * Binds a quiz's JSON id and name to quizzeId and quizzeName, which are read and written through
 * getId, setId, getName and setName.
 */
package cn.dorvemex.android.shuati.data.bean;

import com.google.gson.annotations.SerializedName;

public class QuizzeBean extends Bean {

    @SerializedName("id")private int quizzeId;
    @SerializedName("name")private String quizzeName;

    public int getId() {
        return quizzeId;
    }

    public void setId(final int id) {
        quizzeId = id;
    }

    public String getName() {
        return quizzeName;
    }

    public void setName(final String name) {
        quizzeName = name;
    }
}
