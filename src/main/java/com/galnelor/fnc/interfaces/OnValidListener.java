package com.galnelor.fnc.interfaces;

/**
 * 有效性校验及有效时处理接口
 * <p/>
 */
public interface OnValidListener {

    /**
     * 处理校验有效时的任务，一般为回调功能
     */
    void doValid();

    /**
     * 本接口在其所在的界面作为变量传递的情况下，需在同一界面事件处理代码中，
     * 执行第一个操作：先调用此方法对当前界面的有效性进行检查，方法返回false时只执行退出语句
     *
     * @return 有效性检查返回值，true表示有待处理事件（即特殊情况），各事件处理后，
     * 外层事件处理代码一般再执行一个退出语句
     */
    boolean check();
}
