package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * 将html文档的tag转换为AtomSpec的工具
 * AtomSpec数据模型也是tag和class相互对应的，在tags里可以随意增删AtomSpec和tag的对应关系
 *
 */
class TagFactory {
    
    /**
     * Keys are tag names; every class here must have a public constructor taking a Context and a
     * Map, or one taking a Map, or create returns null.
     */
    public static final Map<String, Class<? extends AtomSpec>> tags = new HashMap<String, Class<? extends AtomSpec>>();

    static {
        // Lookup is a plain HashMap get, so tag names must match these keys exactly, case
        // included.
        tags.put("img", ImageSpec.class);
        tags.put("table", TableSpec.class);
        tags.put("tex", Formula.class);
        // label_green maps to SpaceSpec, so it takes no room and its text is dropped.
        tags.put("label_green", SpaceSpec.class);
        // sub uses the base ScriptSpec and sup its SupSpec subclass.
        tags.put("sub", ScriptSpec.class);
        tags.put("sup", SupSpec.class);
    }
    private static final String TAG = "TagFactory";

    /**
     * Returns null for an unmapped tag or when the constructor fails; callers have to handle null.
     */
    public static AtomSpec create(Context context, String tag, Map<String, String> attrs) {
        Class<? extends AtomSpec> clazz = tags.get(tag);
        AtomSpec result = null;
        if (clazz != null) {
            try {
                try {
                    // The Context and Map constructor is tried first; only when it does not exist
                    // is the Map-only one used.
                    result = clazz.getConstructor(Context.class, Map.class).newInstance(context, attrs);
                } catch (NoSuchMethodException e) {
                    // If this constructor is missing too, the outer NoSuchMethodException handler
                    // catches it and null is returned.
                    result = clazz.getConstructor(Map.class).newInstance(attrs);
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // The cause holds the exception thrown inside the spec constructor, such as a
                // parse failure.
                e.getCause().printStackTrace();
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }

        }
        return result;
    }


}
