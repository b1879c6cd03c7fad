// Stand-in for MobTech SMSSDK's EventHandler: told the outcome of each SMS event.
package cn.smssdk;

public abstract class EventHandler {
    public abstract void afterEvent(int event, int result, Object data);
}
