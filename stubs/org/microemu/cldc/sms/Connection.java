/*
 * Stand-in for the SMS network and the phone at the other end, which can't be had here. It takes
 * the place of microemu-jsr-120's placeholder of this class (whose open returns null): compiled with
 * the project, it comes first on the classpath, and MicroEmulator's Connector.open("sms://...")
 * returns what open(url) gives.
 *
 * The network is a folder, the system property sms.dir (by default sms under java.io.tmpdir), with
 * one mailbox folder a number and port. A phone's own number is the system property sms.number, in
 * international form. A number that starts with 0 is taken as +62 and the rest.
 */
package org.microemu.cldc.sms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection, Runnable {

	private String number;
	private int port;
	/** this phone's mailbox for the port; set only on a server connection, "sms://:port" */
	private File mailbox;
	private MessageListener listener;
	private final Vector arrived = new Vector();
	private boolean open = true;

	public javax.microedition.io.Connection open(String name) throws IOException {
		String[] target = split(name);
		number = target[0];
		port = Integer.parseInt(target[1]);
		if (number.length() == 0) {
			mailbox = mailbox(ownNumber(), port);
			Thread poller = new Thread(this, "sms:" + port);
			poller.setDaemon(true);
			poller.start();
		}
		return this;
	}

	private static String ownNumber() {
		return System.getProperty("sms.number", "+6281100000001");
	}

	/** "sms://number:port" as { number, port } */
	private static String[] split(String address) {
		String rest = address.startsWith("sms://") ? address.substring(6) : address;
		int colon = rest.lastIndexOf(':');
		return new String[] { rest.substring(0, colon), rest.substring(colon + 1) };
	}

	private static File mailbox(String number, int port) {
		if (number.startsWith("0")) {
			number = "+62" + number.substring(1);
		}
		File dir = new File(System.getProperty("sms.dir", new File(System.getProperty("java.io.tmpdir"), "sms").getPath()));
		File box = new File(new File(dir, number), String.valueOf(port));
		box.mkdirs();
		return box;
	}

	public Message newMessage(String type) {
		return new Binary();
	}

	public Message newMessage(String type, String address) {
		Message m = newMessage(type);
		m.setAddress(address);
		return m;
	}

	/** A binary SMS with port addressing carries 133 bytes in one segment, 128 in each of several. */
	public int numberOfSegments(Message m) {
		byte[] data = ((BinaryMessage) m).getPayloadData();
		int n = data == null ? 0 : data.length;
		return n <= 133 ? 1 : (n + 127) / 128;
	}

	/** Writes the message into the mailbox of its address, whole or not at all. */
	public void send(Message m) throws IOException {
		String[] target = split(m.getAddress());
		File box = mailbox(target[0], Integer.parseInt(target[1]));
		byte[] data = ((BinaryMessage) m).getPayloadData();
		if (data == null) {
			data = new byte[0];
		}
		long now = System.currentTimeMillis();
		File part = File.createTempFile(now + "-", ".part", box);
		DataOutputStream out = new DataOutputStream(new FileOutputStream(part));
		try {
			out.writeUTF("sms://" + ownNumber());
			out.writeLong(now);
			out.writeInt(data.length);
			out.write(data);
		} finally {
			out.close();
		}
		String name = part.getName();
		if (!part.renameTo(new File(box, name.substring(0, name.length() - 5) + ".sms"))) {
			part.delete();
			throw new IOException("SMS not delivered to " + m.getAddress());
		}
	}

	/** Blocks until a message has arrived; each one is handed out once. */
	public Message receive() throws IOException {
		synchronized (arrived) {
			while (arrived.isEmpty()) {
				try {
					arrived.wait();
				} catch (InterruptedException e) {
					throw new java.io.InterruptedIOException();
				}
			}
			return (Message) arrived.remove(0);
		}
	}

	public void setMessageListener(MessageListener l) {
		listener = l;
	}

	public void close() {
		open = false;
	}

	/**
	 * Takes the messages of the mailbox, oldest first. A message is taken by renaming it, so of
	 * several phones or connections that watch one mailbox only one gets it.
	 */
	public void run() {
		while (open) {
			String[] names = mailbox.list();
			Arrays.sort(names);
			for (int i = 0; i < names.length; i++) {
				File taken = new File(mailbox, names[i] + ".taken");
				if (!names[i].endsWith(".sms") || !new File(mailbox, names[i]).renameTo(taken)) {
					continue;
				}
				try {
					DataInputStream in = new DataInputStream(new FileInputStream(taken));
					Binary m = new Binary();
					try {
						m.address = in.readUTF();
						m.timestamp = new Date(in.readLong());
						m.payload = new byte[in.readInt()];
						in.readFully(m.payload);
					} finally {
						in.close();
					}
					synchronized (arrived) {
						arrived.addElement(m);
						arrived.notifyAll();
					}
					if (listener != null) {
						listener.notifyIncomingMessage(this);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				taken.delete();
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	static class Binary implements BinaryMessage {
		String address;
		Date timestamp;
		byte[] payload;

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public Date getTimestamp() {
			return timestamp;
		}

		public byte[] getPayloadData() {
			return payload;
		}

		public void setPayloadData(byte[] data) {
			payload = data;
		}
	}
}
