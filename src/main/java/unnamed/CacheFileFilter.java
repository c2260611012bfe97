package unnamed;

import cn.dorvemex.android.shuati.data.DataManager;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the cache files that DataManager writes through CacheWriter: textbooks, grades and
 * chapters, named after the class followed by "-" and the keys.
 */
public class CacheFileFilter implements FileFilter {
    final DataManager manager;

    public CacheFileFilter(DataManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        // Matches by name prefix only, and the manager is not consulted. Any other file in the
        // directory is rejected.
        return name.startsWith("UserTextbookBean[]-") || name.startsWith("GradeBean[]-") || name.startsWith("ChapterMetaBean-");
    }
}
