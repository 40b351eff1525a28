package com.lanlatra.yyoga.bean;

import java.io.Serializable;
import java.util.List;

public class ScriptBean implements Serializable{

    /**
     * actionType : 普通状态1电少 2语音
     * content : 线上语音内容
     */

    public int actionType;
    public List<String> content;


}
