package com.lanlatra.yyoga.bean;

/**
 * 课程类型、日期、老师、标签选择事件
 */
public class SelectProduceEvent {

}
