package diskcache;

import common.HashFileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Keeps downloaded images as files in one folder, one file per URI. */
public class FileDiskCache
{
    public final File dir;
    public final HashFileNameGenerator fileNameGenerator;

    public FileDiskCache(File dir, HashFileNameGenerator fileNameGenerator)
    {
        this.dir = dir;
        this.fileNameGenerator = fileNameGenerator;
    }

    /** The cached file for this URI, or null when there is none. */
    public File get(String uri)
    {
        File file = new File(dir, fileNameGenerator.generate(uri));
        return file.exists() ? file : null;
    }

    /** Writes the stream to a temporary file and renames it, so a broken download leaves no entry. */
    public void save(String uri, InputStream in) throws IOException
    {
        dir.mkdirs();
        File tmp = new File(dir, fileNameGenerator.generate(uri) + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp))
        {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; )
            {
                out.write(buffer, 0, n);
            }
        }
        if (!tmp.renameTo(new File(dir, fileNameGenerator.generate(uri))))
        {
            tmp.delete();
            throw new IOException("Can't store " + uri + " in " + dir);
        }
    }
}
