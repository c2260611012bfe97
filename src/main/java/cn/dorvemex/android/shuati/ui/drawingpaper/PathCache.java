/*
 * Keeps drawing history in two bounded stacks. saveStack holds snapshots newest first, and
 * deleteStack holds snapshots removed by stepping back so they can be restored. popSaves moves the
 * top snapshot to deleteStack, popDelete moves it back, and a fresh save empties deleteStack. A
 * StateChangeListener is told when each stack counts as empty or not, so a screen can enable its
 * buttons. The get and pop methods hand out copies rather than the stored paths.
 */
package cn.dorvemex.android.shuati.ui.drawingpaper;

import android.graphics.Path;

public class PathCache {
    private SizedStack<Path> saveStack;
    private SizedStack<Path> deleteStack;
    private StateChangeListener listener;
    
    public PathCache(int saveCapacity, int deleteCapacity) {
        super();
        this.saveStack= new SizedStack<Path>(saveCapacity);
        this.deleteStack = new SizedStack<Path>(deleteCapacity);
    }

    public void setStateChangeListener(StateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * A new save drops every redoable snapshot. For example: save A, save B, popSaves (B moves to
     * deleteStack), then save C leaves saveStack as [C, A] and deleteStack empty.
     */
    public Path save(Path path){
        return pushSave(path, true);
    }

    private Path pushSave(Path path ,boolean clearDelete){
        if(clearDelete){
            deleteStack.clear();
            if(listener != null){
                listener.onDeleteCacheStateChanged(true);
            }
        }
        
        // Non-empty is reported when the second snapshot is about to be pushed (size 1 before the
        // push), so a single snapshot counts as nothing to step back to. With clearDelete false it
        // is also reported when pushing into an empty stack.
        if(saveStack.getSize() == 1 || (!clearDelete && saveStack.isEmpty())){
            if(listener != null){
                listener.onSaveCacheStateChanged(false);;
            }
        }else if(clearDelete){
            if(listener != null){
                listener.onDeleteCacheStateChanged(true);;
            }
        }
        
        return saveStack.push(path);
    }
    
    public Path popSaves(){
        Path path;
        if(saveStack.isEmpty()){
            path = null;
        }else{
            Path old = saveStack.pop();
            // Empty is reported once one or zero snapshots remain. Popping from [C, B, A] leaves
            // two and reports nothing; popping again leaves [A] and reports empty.
            if(saveStack.isEmpty() || saveStack.getSize() == 1){
                if(listener != null){
                    listener.onSaveCacheStateChanged(true);;
                }
            }
            if(old != null){
                pushDelete(old);
            }
            // Returns a copy of the removed snapshot, not of the new top; PaintPad.back reads the
            // new top with getSaveTop.
            path = new Path(old);
        }
        return path;
    }
    
    public Path popDelete(){
        Path path;
        if(deleteStack.isEmpty()){
            path = null;
        }else{
            Path old = deleteStack.pop();
            if(deleteStack.isEmpty() && listener != null){
                listener.onDeleteCacheStateChanged(true);
            }
            // Restored through pushSave with clearDelete false, so the remaining redo entries
            // survive.
            pushSave(old, false);
            path = new Path(old);
        }
        return path;
    }
    
    public Path getSaveTop(){
        Path path;
        if(saveStack.isEmpty()){
            path = null;
        }else{
            path = new Path(saveStack.getTop());
        }
        return path;
    }
    
    public Path getDeleteTop(){
        Path path;
        if(deleteStack.isEmpty()){
            path = null;
        }else{
            path = new Path(deleteStack.getTop());
        }
        return path;
    }
    
    /**
     * Non-empty is reported only on the change from empty.
     */
    private Path pushDelete(Path path){
        if(deleteStack.isEmpty() && listener != null){
            listener.onDeleteCacheStateChanged(false);
        }
        return deleteStack.push(path);
    }

    /**
     * The listener is told before the stacks are cleared, and only about stacks that had entries.
     */
    public void clearAll() {
        if(!deleteStack.isEmpty() && listener != null){
            listener.onDeleteCacheStateChanged(true);
        }
        if(!saveStack.isEmpty() && listener != null){
            listener.onSaveCacheStateChanged(true);
        }
        
        deleteStack.clear();
        saveStack.clear();
    }

    /**
     * Each flag is true when that stack counts as empty.
     */
    public interface StateChangeListener {

        void onSaveCacheStateChanged(boolean isEmpty);

        void onDeleteCacheStateChanged(boolean isEmpty);
        
    }

}
