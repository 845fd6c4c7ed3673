/*
 * Reads a whole text file into memory as a list of lines, decoding its bytes with the named
 * charset.
 */
package store.idragon.tool.base;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 按行读取文件，行尾符不保留，空行保留
     */
    public static List<String> readFileByLines(File file, String charsetName) {
        List<String> lines = new ArrayList<>();
        // Try-with-resources closes the reader and the stream even when opening the reader or
        // reading fails.
        try (FileInputStream in = new FileInputStream(file);
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, charsetName))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            // An unknown charset name raises UnsupportedEncodingException, and a missing file
            // raises FileNotFoundException, so both reach callers as UncheckedIOException.
            throw new UncheckedIOException(e);
        }
        return lines;
    }
}
