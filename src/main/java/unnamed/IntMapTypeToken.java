/*
 * Gson TypeToken that captures HashMap<Integer, Integer>, so that generic map type survives
 * erasure during deserialization; the manager reference is only stored.
 */
package unnamed;

import cn.dorvemex.android.shuati.data.manager.AbsDataManager;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class IntMapTypeToken extends TypeToken<HashMap<Integer, Integer>> {
    final AbsDataManager dataManager;

    public IntMapTypeToken(AbsDataManager dataManager) {
        this.dataManager = dataManager;
        return;
    }
}
