package com.dralatro.lml;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * 将html文档的tag转换为Atom的工具
 * Atom数据模型也是tag和class相互对应的，在mapper里可以随意增删Atom和tag的对应关系
 *
 */
class ClassMapper {
    
    /**
     * Keys are tag names; every class here must have a public constructor taking a Map, or fromTag
     * returns null.
     */
    public static final Map<String, Class<? extends InLineAtom>> CLASS_MAP = new HashMap<String, Class<? extends InLineAtom>>();

    static {
        CLASS_MAP.put("img", ImageAtom.class);
        CLASS_MAP.put("table", TableAtom.class);
        CLASS_MAP.put("tex", FormulaAtom.class);
        CLASS_MAP.put("label_green",Label.class);
        CLASS_MAP.put("sub",SubAtom.class);
        CLASS_MAP.put("sup", SupAtom.class);
    }
    private static final String TAG = "ClassMapper";

    /**
     * Returns null for an unmapped tag or when the constructor fails; callers have to handle null.
     */
    public static InLineAtom fromTag(String tag, Map<String, String> attrs) {
        Class<? extends InLineAtom> clazz = CLASS_MAP.get(tag);
        InLineAtom result = null;
        if (clazz != null) {
            try {
                result = clazz.getConstructor(Map.class).newInstance(attrs);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // The cause holds the exception thrown inside the atom constructor, such as a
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
