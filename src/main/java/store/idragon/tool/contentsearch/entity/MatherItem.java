/*
 * Holds one search hit: the keyword searched for, the file's name and path, the line number and
 * text of the matching line, and the keywords found on that line. Values are set only through the
 * constructor and read back through getters, and the class has no setters.
 */
package store.idragon.tool.contentsearch.entity;

import java.util.List;

/**
 * 匹配结果
 */
public class MatherItem {
    private String keyword;
    private String fileName;
    private String filePath;
    private int matherLine;
    private String matherContent;
    /**
     * Kept as the caller's list reference, so later changes to that list show through
     * getMatchKeywords.
     */
    private List<String> matchKeywords;

    public MatherItem(String keyword, String fileName, String filePath, int matherLine, String matherContent,
            List<String> matchKeywords) {
        this.keyword = keyword;
        this.fileName = fileName;
        this.filePath = filePath;
        this.matherLine = matherLine;
        this.matherContent = matherContent;
        this.matchKeywords = matchKeywords;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getMatherLine() {
        return matherLine;
    }

    public String getMatherContent() {
        return matherContent;
    }

    public List<String> getMatchKeywords() {
        return matchKeywords;
    }
}
