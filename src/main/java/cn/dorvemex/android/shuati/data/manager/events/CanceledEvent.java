/*
 * Stateless marker event; outside code can obtain one only through create().
 */
package cn.dorvemex.android.shuati.data.manager.events;

public class CanceledEvent {
    public static CanceledEvent create(){
        return new CanceledEvent();
    }

    private CanceledEvent(){

    }
}
