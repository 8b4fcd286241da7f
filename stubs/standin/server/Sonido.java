// Media the stand-in server generates: a WAV tone, an MPEG audio tone cut into HLS segments with a live playlist, and solid-colour PNG placeholders.
package standin.server;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

final class Sonido {

	/** 167 frames of 1152 samples at 48 kHz: 4.008 s a segment. */
	private static final int FRAMES = 167;
	private static final long SEGMENT_MS = FRAMES * 1152L * 1000L / 48000L;
	private static final int WINDOW = 5;

	private static byte[] wav;
	private static byte[] mp3;

	private Sonido() {
	}

	/** Three seconds of a 440 Hz tone, 16 kHz mono 16-bit PCM, with short fades. */
	static synchronized byte[] wav() {
		if (wav == null) {
			int rate = 16000;
			int samples = rate * 3;
			byte[] out = new byte[44 + samples * 2];
			header(out, samples * 2, rate);
			for (int i = 0; i < samples; i++) {
				double fade = Math.min(1.0, Math.min(i, samples - 1 - i) / (rate * 0.05));
				int v = (int) (Math.sin(2 * Math.PI * 440 * i / rate) * 12000 * fade);
				out[44 + 2 * i] = (byte) v;
				out[45 + 2 * i] = (byte) (v >> 8);
			}
			wav = out;
		}
		return wav;
	}

	private static void header(byte[] b, int dataLength, int rate) {
		put(b, 0, "RIFF");
		le(b, 4, 36 + dataLength, 4);
		put(b, 8, "WAVEfmt ");
		le(b, 16, 16, 4);
		le(b, 20, 1, 2);
		le(b, 22, 1, 2);
		le(b, 24, rate, 4);
		le(b, 28, rate * 2, 4);
		le(b, 32, 2, 2);
		le(b, 34, 16, 2);
		put(b, 36, "data");
		le(b, 40, dataLength, 4);
	}

	/**
	 * One HLS segment: MPEG-1 Layer III frames, 48 kHz mono at 128 kbit/s (384 bytes each), whose
	 * granules hold a single spectral line (index 25, about 1 kHz), coded with Huffman table 1.
	 */
	static synchronized byte[] mp3Segment() {
		if (mp3 == null) {
			byte[] frame = new byte[384];
			Bits w = new Bits(frame);
			w.put(0xFFFB, 16);          // sync, MPEG-1, Layer III, no CRC
			w.put(0x94, 8);             // 128 kbit/s, 48 kHz, no padding
			w.put(0xC4, 8);             // mono, original
			w.put(0, 9);                // main_data_begin: no bit reservoir
			w.put(0, 5);                // private bits
			w.put(0, 4);                // scfsi
			for (int granule = 0; granule < 2; granule++) {
				w.put(16, 12);          // part2_3_length: the 16 bits written below
				w.put(13, 9);           // big_values: 13 pairs cover lines 0..25
				w.put(198, 8);          // global_gain: amplitude 2^-3
				w.put(0, 4);            // scalefac_compress: no scale factors
				w.put(0, 1);            // long blocks
				w.put(1, 5);
				w.put(1, 5);
				w.put(1, 5);            // table 1 in every region
				w.put(7, 4);
				w.put(7, 3);            // region counts
				w.put(0, 3);            // preflag, scalefac_scale, count1table_select
			}
			for (int granule = 0; granule < 2; granule++) {
				w.put(0xFFF, 12);       // pairs (0,0) for lines 0..23: code "1"
				w.put(0b001, 3);        // pair (0,1) for lines 24, 25
				w.put(0, 1);            // positive sign
			}
			byte[] out = new byte[frame.length * FRAMES];
			for (int i = 0; i < FRAMES; i++) {
				System.arraycopy(frame, 0, out, i * frame.length, frame.length);
			}
			mp3 = out;
		}
		return mp3;
	}

	/** A live media playlist: the last segments up to now, numbered by the clock. */
	static String hlsPlaylist(String base, long now) {
		long last = now / SEGMENT_MS;
		StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:5\n")
				.append("#EXT-X-MEDIA-SEQUENCE:").append(last - WINDOW + 1).append('\n');
		for (long n = last - WINDOW + 1; n <= last; n++) {
			m3u8.append("#EXTINF:").append(SEGMENT_MS / 1000.0).append(",\n").append(base).append("/hls/").append(n).append(".mp3\n");
		}
		return m3u8.toString();
	}

	/** A 64x64 image of one colour taken from the name, so different images look different. */
	static byte[] png(String name) {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		Color colour = Color.getHSBColor((name.hashCode() & 0xFFFF) / 65536f, 0.55f, 0.85f);
		for (int y = 0; y < 64; y++) {
			for (int x = 0; x < 64; x++) {
				image.setRGB(x, y, colour.getRGB());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return out.toByteArray();
	}

	private static void put(byte[] b, int at, String ascii) {
		for (int i = 0; i < ascii.length(); i++) {
			b[at + i] = (byte) ascii.charAt(i);
		}
	}

	private static void le(byte[] b, int at, int value, int bytes) {
		for (int i = 0; i < bytes; i++) {
			b[at + i] = (byte) (value >> (8 * i));
		}
	}

	/** Writes bit fields, most significant bit first. */
	private static final class Bits {
		private final byte[] out;
		private int bit;

		Bits(byte[] out) {
			this.out = out;
		}

		void put(int value, int width) {
			for (int i = width - 1; i >= 0; i--, bit++) {
				if (((value >> i) & 1) != 0) {
					out[bit >> 3] |= (byte) (0x80 >> (bit & 7));
				}
			}
		}
	}
}
