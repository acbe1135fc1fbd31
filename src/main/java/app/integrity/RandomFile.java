package app.integrity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

/** A file BinaryIndexReader reads at random, opened read-only. */
public class RandomFile extends RandomAccessFile {
	public RandomFile(File file) throws FileNotFoundException {
		super(file, "r");
	}
}
