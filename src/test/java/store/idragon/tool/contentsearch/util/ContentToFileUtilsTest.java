/*
 * Exercises ContentToFileUtils in three ways: reading a file as lines with a chosen or default
 * charset, filling a spreadsheet sheet with hit rows, and saving hits to an xlsx file that is then
 * reopened to check its cells. A JUnit TemporaryFolder supplies the files, and one shared
 * MatherItem fixture serves the sheet and save tests.
 */
package store.idragon.tool.contentsearch.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import store.idragon.tool.contentsearch.entity.MatherItem;

public class ContentToFileUtilsTest {
    /**
     * The rule creates a fresh directory before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The fixture has line number 2 and two matched keywords, which the assertions below check
     * for.
     */
    private final MatherItem item = new MatherItem("password", "A.java", "/src/A.java", 2, "String password;",
            Arrays.asList("password", "pwd"));

    @Test
    public void readsLines() throws IOException {
        File file = tmp.newFile();
        // GBK bytes with a blank line before "end"; the expected list keeps that empty string, and
        // the final newline adds no trailing element.
        Files.write(file.toPath(), "// 检索关键词\nString password = \"x\";\n\nend\n".getBytes("GBK"));
        assertEquals(Arrays.asList("// 检索关键词", "String password = \"x\";", "", "end"),
                new ContentToFileUtils("GBK").readFileByLines(file));
        Files.write(file.toPath(), "关键词\r\nb\r\n".getBytes("UTF-8"));
        // CRLF endings must be stripped, and this passes only if the no-argument constructor
        // decodes these UTF-8 bytes correctly.
        assertEquals(Arrays.asList("关键词", "b"), new ContentToFileUtils().readFileByLines(file));
        // Both an unknown charset and a missing file must surface unchecked rather than as
        // IOException.
        assertThrows(UncheckedIOException.class, () -> new ContentToFileUtils("no-such-charset").readFileByLines(file));
        assertThrows(UncheckedIOException.class, () -> new ContentToFileUtils().readFileByLines(new File(tmp.getRoot(), "no")));
    }

    @Test
    public void fillsSheet() throws IOException {
        try (XSSFWorkbook wb = new XSSFWorkbook()) {
            Sheet sheet = wb.createSheet();
            new ContentToFileUtils().fillDataToSheet(sheet, Collections.singletonList(item));
            // Row 0 is the header, so row 1 is the first hit, and its column 4 holds the line
            // number 2 as a number.
            assertEquals(2, sheet.getRow(1).getCell(4).getNumericCellValue(), 0);
            Sheet empty = wb.createSheet();
            new ContentToFileUtils().fillDataToSheet(empty, Collections.<MatherItem>emptyList());
            // A last row index of 0 means nothing was written beyond row 0.
            assertEquals(0, empty.getLastRowNum());
        }
    }

    @Test
    public void savesWorkbook() throws IOException {
        MatherItem none = new MatherItem("key", "B.txt", "/B.txt", 7, "x", Collections.<String>emptyList());
        String file = tmp.getRoot() + "/result.xlsx";
        new ContentToFileUtils().saveMatherInfoToFile(Arrays.asList(item, none), file);
        try (XSSFWorkbook wb = new XSSFWorkbook(new FileInputStream(file))) {
            Sheet sheet = wb.getSheetAt(0);
            assertEquals("匹配关键字", sheet.getRow(0).getCell(6).getStringCellValue());
            assertEquals(1, sheet.getRow(1).getCell(0).getNumericCellValue(), 0);
            // Matched keywords are joined with a comma and no space.
            assertEquals("password,pwd", sheet.getRow(1).getCell(6).getStringCellValue());
            // An empty keyword list must still produce a cell holding an empty string, or getCell
            // would return null here.
            assertEquals("", sheet.getRow(2).getCell(6).getStringCellValue());
        }
        String missing = tmp.getRoot() + "/no/result.xlsx";
        // The parent directory "no" does not exist, so the write fails and the checked IOException
        // must propagate.
        assertThrows(IOException.class, () -> new ContentToFileUtils().saveMatherInfoToFile(Arrays.asList(item), missing));
    }
}
