/*
 * Integer codes, each labelled with the screen or data change it identifies. All thirteen values
 * are distinct, so a receiver can tell them apart by value.
 */
package com.galnelor.fnc.entity;

/**
 * 事件码
 */
public class EventCode {
    public final static int EVENT_BUY_MED_PAGE_FINSH = 0xff01;// 结束买药界面，包括 药品详情界面，我的处方界面，查询订单界面；
    public final static int EVENT_SHOPCART_CHANGE = 0xff02;// 更改购物车列表
    public final static int EVENT_ORDERSTAUTE_CHANGE = 0xff03;// 订单状态改变
    public final static int EVENT_ADDCART = 0xff04;// 添加购物车
    public final static int EVENT_DELETECART = 0xff05;// 删除购物车
    public final static int EVENT_LOGIN = 0xFF06;// 登录成功
    public final static int EVENT_PAYRESULT = 0xFF07;// 支付结果
    public final static int EVENT_FINISH_CHARTMSG = 0xFF08;// 聊天界面
    public final static int EVENT_REFRESH_INQUIRYRECORDLIST = 0xFF09;// 问诊记录
    /**
     * The first nine codes run 0xff01 to 0xFF09. The last four have five hex digits (0xFF010 is
     * 1044496), so they form a separate run from 0xFF010 to 0xFF013.
     */
    public final static int EVENT_CHANGEHOME_TAB = 0xFF011;// 主页切换
    public final static int EVENT_REGISTER = 0xFF010;// 注册成功
    public final static int EVENT_REFRESHINQUIRYRECORDLIST = 0xFF012;// 问诊记录
    public final static int EVENT_PATIENTQUEUEACTIVITY_FINISH = 0xFF013;// 排队界面


}
