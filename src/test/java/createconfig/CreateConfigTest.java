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
        File file = folder.newFile(name);
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file.getPath();
    }

    private List<String> run(String... args) throws Exception
    {
        CreateConfig.main(args);
        return Files.readAllLines(new File(args[0] + ".config").toPath());
    }

    // sensor names sorted, so that their unspecified order doesn't count but a repeat does
    private List<String> sensors(String line)
    {
        String[] names = line.split(" ");
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    @Test
    public void writesConfigForTwoFiles() throws Exception
    {
        String a = data("a", "t1 x s1 a b c\nt2 x s2 a b c\n");
        String b = data("b", "t3 x s3 a b c\n");
        List<String> lines = run(a, b);
        assertEquals(5, lines.size());
        assertEquals(sensors("sensor s1 s2 s3"), sensors(lines.get(0)));
        assertEquals("weight 1", lines.get(1));
        assertEquals("data " + a + " " + b + " ", lines.get(2));
        assertEquals("mode 0", lines.get(3));
        assertEquals("model model", lines.get(4));
    }

    @Test
    public void readsFourthFieldFromEndOnceAndStopsAtEmptyLine() throws Exception
    {
        String a = data("a", "s1 a b c\nx y s2 a b c\ns1 a b c\n\nskipped a b c\n");
        String b = data("b", "s3 a b c\n");
        assertEquals(sensors("sensor s1 s2 s3"), sensors(run(a, b).get(0)));
    }

    @Test
    public void missingFileIsCaught() throws Exception
    {
        CreateConfig.main(new String[] {new File(folder.getRoot(), "missing").getPath()});
    }
}
