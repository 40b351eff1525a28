package com.lanlatra.yyoga.bean;

import java.io.Serializable;

public class FileBean implements Serializable {

    /**
     * fileId : 193
     * fileType : ic
     * filePath : /202003/1585116693076.png
     * fileName : ic_photo
     */

    public String fileId;
    public String fileType;
    /**
     * A relative path such as "/202003/1585116693076.png". It needs a base address before it can
     * be loaded.
     */
    public String filePath;
    public String fileName;

}
