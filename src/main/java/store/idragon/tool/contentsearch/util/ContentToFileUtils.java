/*
 * Exports search matches to an Excel file. fillDataToSheet writes a fixed seven-column header in
 * row 0, then one row per MatherItem beneath it. saveMatherInfoToFile creates an XSSF workbook
 * with a single sheet, fills it through fillDataToSheet and writes it to the given path. The
 * stored charset is used only when reading files line by line through StringUtils.
 */
package store.idragon.tool.contentsearch.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import store.idragon.tool.base.StringUtils;
import store.idragon.tool.contentsearch.entity.MatherItem;

/**
 * 内容输出到文件
 */
public class ContentToFileUtils {
    /**
     * Charset passed to StringUtils.readFileByLines; the no-argument constructor sets it to
     * "utf-8".
     */
    private String charsetName = null;

    public ContentToFileUtils() {
        this("utf-8");
    }

    public ContentToFileUtils(String charsetName) {
        this.charsetName = charsetName;
    }

    public List<String> readFileByLines(File file) {
        return StringUtils.readFileByLines(file, charsetName);
    }

    /**
     * Each item's getMatchKeywords must be non-null, because String.join throws a
     * NullPointerException on null.
     */
    public void fillDataToSheet(Sheet sheet, List<MatherItem> itemList) {
        String[] title = {"序号", "检索关键词", "文件名称", "文件位置", "匹配行", "上下文内容", "匹配关键字"};
        // 新建标题行
        Row titleRow = sheet.createRow(0);
        Cell cell = null;
        // 循环将标题写入EXCEL
        for (int i = 0; i < title.length; i++) {
            cell = titleRow.createCell(i);
            // 标题内容写入EXCEL
            cell.setCellValue(title[i]);
        }
        Row row = null;
        // 遍历集合数据，将集合数据写入EXCEL
        for (int i = 0; i < itemList.size(); i++) {
            // Data rows are shifted down one because row 0 holds the header; for example, the item
            // at i=2 lands in row 3 with sequence number 3.
            row = sheet.createRow(i + 1);
            MatherItem data = itemList.get(i);
            // 序号列写入序号
            row.createCell(0).setCellValue(i + 1);
            row.createCell(1).setCellValue(data.getKeyword());
            row.createCell(2).setCellValue(data.getFileName());
            row.createCell(3).setCellValue(data.getFilePath());
            row.createCell(4).setCellValue(data.getMatherLine());
            row.createCell(5).setCellValue(data.getMatherContent());
            row.createCell(6).setCellValue(String.join(",", data.getMatchKeywords()));
        }
        // 设置列宽为自适应列宽
        for (int i = 0; i < title.length; i++) {
            // Runs after every row is written so the widths fit the final content; true makes
            // merged cells count toward the width.
            sheet.autoSizeColumn(i, true);
        }
    }

    public void saveMatherInfoToFile(List<MatherItem> itemList, String fileName) throws IOException {
        // 声明一个工作薄
        Workbook wb = new XSSFWorkbook();
        Sheet sheet = wb.createSheet("代码改造扫描结果");
        fillDataToSheet(sheet, itemList);
        OutputStream fileOut = null;
        try {
            // An existing file at this path is overwritten; the finally block closes the stream
            // even if the write fails.
            fileOut = new FileOutputStream(new File(fileName));
            wb.write(fileOut);
        } finally {
            if (fileOut != null) {
                fileOut.close();
            }
        }
    }
}
