/*
 * Tests CreateConfig.main end to end: each test writes sensor data files into a fresh temporary
 * folder and checks the config file written next to the first argument.
 */
package createconfig;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CreateConfigTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String data(String name, String text) throws Exception
    {
        // The folder is new for each test, so names such as a and b can be reused across tests but
        // not twice within one.
        File file = folder.newFile(name);
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file.getPath();
    }

    // Runs main and reads FIRST.config, its sensor names sorted: their order is unspecified, a repeat still shows.
    private List<String> run(String... args) throws Exception
    {
        CreateConfig.main(args);
        List<String> lines = Files.readAllLines(new File(args[0] + ".config").toPath());
        String[] names = lines.get(0).split(" ");
        // Sorting starts at 1 so the word sensor stays first; for example, sensor s2 s1 s3 becomes
        // sensor s1 s2 s3.
        Arrays.sort(names, 1, names.length);
        lines.set(0, String.join(" ", names));
        return lines;
    }

    @Test
    public void writesConfigForTwoFiles() throws Exception
    {
        String a = data("a", "t1 x s1 a b c\nt2 x s2 a b c\n");
        String b = data("b", "t3 x s3 a b c\n");
        // The data line holds every argument path in order, each followed by a space.
        assertEquals(Arrays.asList("sensor s1 s2 s3", "weight 1", "data " + a + " " + b + " ", "mode 0", "model model"),
                run(a, b));
    }

    @Test
    public void readsFourthFieldFromEndOnceAndStopsAtEmptyLine() throws Exception
    {
        String a = data("a", "s1 a b c\nx y s2 a b c\ns1 a b c\n\nskipped a b c\n");
        String b = data("b", "s3 a b c\n");
        assertEquals("sensor s1 s2 s3", run(a, b).get(0));
    }

    @Test
    public void missingFileIsCaught() throws Exception
    {
        // Nothing is asserted, so this passes as long as main returns without throwing for a path
        // that does not exist.
        CreateConfig.main(new String[] {new File(folder.getRoot(), "missing").getPath()});
    }
}
