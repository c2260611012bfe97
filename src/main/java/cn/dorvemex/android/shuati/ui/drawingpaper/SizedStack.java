/*
 * A LIFO stack on a LinkedList, with the head as the top. When the stack is full, push drops the
 * oldest item from the tail and returns it. With capacity 2 holding [B, A], pushing C gives [C, B]
 * and returns A; otherwise push returns null.
 */
package cn.dorvemex.android.shuati.ui.drawingpaper;

import java.util.LinkedList;

public class SizedStack<E> {
    LinkedList<E> items;
    int capacity;
    
    public SizedStack(int i) {
        items = new LinkedList<E>();
        capacity = i;
    }
    
    public E push(E obj){
        E old = null;
        if(items.size() == capacity){
            old = items.removeLast();
            items.addFirst(obj); 
        }else{
            items.addFirst(obj);
        }
        return old;
    }
    
    public int getSize(){
        return items.size();
    }
    
    /**
     * getTop and pop throw NoSuchElementException on an empty stack, so callers check isEmpty
     * first.
     */
    public E getTop(){
        return items.getFirst();
    }
    
    public E get(int i){
        return items.get(i);
    }
    
    public E pop(){
        return items.pop();
    }

    public void clear() {
        items.clear();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
