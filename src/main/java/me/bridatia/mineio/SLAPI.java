/*
 * Writes one object to a file with Java serialization and reads it back; both streams close even
 * when writing or reading throws, and any error goes on to the caller.
 */
package me.bridatia.mineio;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Saves and loads an object with Java's object streams.
 */
public class SLAPI {

	/**
	 * The object and everything it references must be serializable, and a file already at path is
	 * replaced.
	 */
	public static void save(Object obj, String path) throws Exception {
		try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(path))) {
			oos.writeObject(obj);
		}
	}

	public static Object load(String path) throws Exception {
		try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(path))) {
			return ois.readObject();
		}
	}

}
