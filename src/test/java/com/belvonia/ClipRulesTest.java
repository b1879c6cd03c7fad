package com.belvonia;

import com.belvonia.base.Global;
import com.belvonia.bean.Mp3Bean;
import com.belvonia.bean.Mp3BeanS;
import com.belvonia.util.FileManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ClipRulesTest extends AppHost {
    private final File dir = RuntimeEnvironment.getApplication().getCacheDir();

    private File file(String name, byte[] content) throws Exception {
        File f = new File(dir, name);
        Files.write(f.toPath(), content);
        return f;
    }

    // a.mp3: MPEG-2 layer III, 32 kbps, 22050 Hz, 576 samples (26.12 ms) a frame; every frame must chain to the file's end
    private static int frames(byte[] b) {
        // p is the byte offset of the current frame; n counts frames.
        int p = 0, n = 0;
        while (p < b.length) {
            // The first three header bytes must match the format above; the 0xfc mask drops the
            // padding and private bits. A truncated last frame fails here or at the length check.
            assertEquals(0xfff340, (b[p] & 0xff) << 16 | (b[p + 1] & 0xff) << 8 | (b[p + 2] & 0xfc));
            // 72 × 32000 / 22050 = 104.49 bytes, floored to 104, plus one when the padding bit is
            // set.
            p += 104 + (b[p + 2] >> 1 & 1);
            n++;
        }
        assertEquals(b.length, p);
        return n;
    }

    private static double ms(byte[] mp3) {
        // Each frame is 576 × 1000 / 22050 = 26.12 ms; e.g. 77 frames come to about 2011 ms.
        return frames(mp3) * 576 * 1000.0 / 22050;
    }

    @Test
    public void clipCopiesTheFramesOfTheRange() throws Exception {
        byte[] song = Files.readAllBytes(Paths.get(getClass().getResource("/standin/mp3/a.mp3").toURI()));
        String src = file("a.mp3", song).getPath();
        File out = new File(dir, "o.mp3");
        // ISO-8859-1 maps each byte to one char, so contains and endsWith compare runs of bytes.
        String whole = new String(song, StandardCharsets.ISO_8859_1);

        assertTrue(Global.clip(src, out.getPath(), 1000, 3000));
        byte[] b = Files.readAllBytes(out.toPath());
        // 30 ms allows about one frame of rounding at the cuts.
        assertEquals(2000, ms(b), 30);
        assertTrue(whole.contains(new String(b, StandardCharsets.ISO_8859_1)));

        // An end past the song stops at its last frame.
        assertTrue(Global.clip(src, out.getPath(), 3000, 60000));
        b = Files.readAllBytes(out.toPath());
        assertEquals(ms(song) - 3000, ms(b), 30);
        assertTrue(whole.endsWith(new String(b, StandardCharsets.ISO_8859_1)));

        assertTrue(Global.clip("file://" + src, out.getPath(), 0, 1000));
        assertEquals(1000, ms(Files.readAllBytes(out.toPath())), 30);

        // An empty range returns false and leaves no output file.
        assertFalse(Global.clip(src, dir + "/empty.mp3", 2000, 2000));
        assertFalse(new File(dir, "empty.mp3").exists());
        assertFalse(Global.clip(dir + "/missing.mp3", dir + "/m.mp3", 0, 1000));
    }

    @Test
    public void secToTime() {
        assertEquals("00:00", Global.secToTime(0));
        assertEquals("01:05", Global.secToTime(65));
        assertEquals("59:59", Global.secToTime(3599));
        assertEquals("01:01:05", Global.secToTime(3665));
    }

    @Test
    public void fileNamesGiveTheRows() throws Exception {
        new File(dir, "x").mkdirs();
        new File(dir, "y").mkdirs();
        file("x/我的-铃声-00:02.mp3", new byte[1]);
        file("x/notes.txt", new byte[1]);
        file("y/春风十里-林夏-00:04.mp3", new byte[1]);
        // Only .mp3 names count. The time is the last hyphen-separated part, so a name may itself
        // hold a hyphen.
        List<Mp3Bean> clips = FileManager.getMp3List(dir + "/x/");
        assertEquals(1, clips.size());
        Mp3Bean clip = clips.get(0);
        assertEquals("我的-铃声|00:02|" + dir + "/x/我的-铃声-00:02.mp3", clip.getName() + "|" + clip.getTime() + "|" + clip.getPath());
        Mp3BeanS down = FileManager.getMp3ListS(dir + "/y/").get(0);
        assertEquals("春风十里|林夏|00:04", down.getName() + "|" + down.getSinger() + "|" + down.getTime());
        // A folder that does not exist gives an empty list.
        assertEquals(0, FileManager.getMp3List(dir + "/none/").size());
        assertEquals(0, FileManager.getMp3ListS(dir + "/none/").size());
    }
}
