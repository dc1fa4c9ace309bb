/*
 * Collects the distinct sensor names found in the lines of every file named on the command line.
 * It writes them, with the list of input file names, into a five-line config file named after the
 * first argument. The config is written only after all the inputs have been read.
 */
package createconfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CreateConfig
{
    public static void main(String[] args)
    {
        try
        {
            // For the arguments "run1 run2" the output is "run1.config"; with no arguments this
            // index throws and the catch below reports it.
            String outFile = args[0] + ".config";
            try (BufferedWriter bw = new BufferedWriter(new FileWriter(outFile)))
            {
                // The HashSet drops duplicate names and gives them back in no fixed order.
                Set<String> sensorSet = new HashSet<String>();
                String datalist = "";
                for (String arg : args)
                {
                    datalist = datalist + arg + " ";
                    try (BufferedReader br = new BufferedReader(new FileReader(arg)))
                    {
                        while (true)
                        {
                            String line = br.readLine();
                            // reading stops at end of file or at the first empty line
                            if (line == null || line.length() == 0)
                            {
                                break;
                            }
                            // For "a b c d e" the length is 5 and index 1 gives "b"; a line with
                            // fewer than four fields throws and ends the whole run.
                            String[] lineList = line.split(" ");
                            // the sensor name is the fourth field from the end
                            sensorSet.add(lineList[lineList.length-4]);
                        }
                    }
                }
                bw.append("sensor ");
                for (Iterator<String> it = sensorSet.iterator(); it.hasNext();) {
                    bw.append(it.next() + " ");
                }
                bw.newLine();
                bw.append("weight 1");
                bw.newLine();
                bw.append("data " + datalist);
                bw.newLine();
                bw.append("mode 0");
                bw.newLine();
                // The last line gets no newline, and closing the writer flushes all of it.
                bw.append("model model");
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            Logger.getLogger(CreateConfig.class.getName()).log(Level.SEVERE,
                    null, ex);
        }
    }
}
