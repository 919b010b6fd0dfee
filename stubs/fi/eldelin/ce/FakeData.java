package fi.eldelin.ce;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.Instant;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.internal.DoNotInstrument;

import fi.eldelin.ce.FakeEngine.Obj;

/**
 * STAND-IN part: loads what the receiver and the streaming services would deliver to the native
 * engine (FakeEngine) from a plain data file. The file is the system property fuugo.ce.data, else
 * stubs/fuugo-ce.txt (the sample, which documents every record) in the working directory.
 *
 * Format: UTF-8 text, one record a line: a record kind, then key=value pairs; a value with spaces
 * is in double quotes; lists are comma-separated; lines starting with # are comments. A record
 * names (by id) only records above it. Records: engine, plugin, device, ap, country, service, program, tag,
 * provider, playlist, clip, special, account, recommend, message, option. Times are relative to
 * the moment the engine starts (now, now+10m, now-2h; units s m h d) or ISO instants; durations
 * are 90s, 30m, 2h or plain seconds. File values (logo, thumb, preview, video, userImage, flag) are paths
 * relative to the data file.
 */
@DoNotInstrument
final class FakeData {
	static final Pattern PAIR = Pattern.compile("(\\w+)=(\"[^\"]*\"|\\S*)");
	static final Map<String, String> OWNER = new HashMap<>(Map.of("device", "plugin", "ap", "device", "service", "plugin", "program", "service",
			"provider", "plugin", "playlist", "plugin", "clip", "playlist", "account", "plugin", "recommend", "plugin", "message", "plugin"));
	static final List<String> FILES = List.of("logo", "thumb", "preview", "video", "userImage", "flag");

	static {
		OWNER.put("country", "plugin");
	}

	static File file() {
		return new File(System.getProperty("fuugo.ce.data", "stubs/fuugo-ce.txt"));
	}

	static void load(FakeEngine e, File f) {
		List<String> lines;
		try {
			lines = Files.readAllLines(f.toPath());
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
		long now = System.currentTimeMillis();
		for (int n = 0; n < lines.size(); n++) {
			String line = lines.get(n).trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			Map<String, String> a = new HashMap<>();
			Matcher m = PAIR.matcher(line);
			while (m.find())
				a.put(m.group(1), m.group(2).replaceAll("^\"|\"$", ""));
			for (String k : FILES)
				if (a.containsKey(k))
					a.put(k, new File(f.getAbsoluteFile().getParentFile(), a.get(k)).getPath());
			try {
				record(e, line.split("\\s+")[0], a, n + 1, now);
			} catch (RuntimeException ex) {
				throw new IllegalArgumentException(f + ":" + (n + 1) + ": " + ex, ex);
			}
		}
	}

	static void record(FakeEngine e, String kind, Map<String, String> a, int line, long now) {
		if (kind.equals("engine")) {
			e.info.putAll(a);
			return;
		}
		String key = a.containsKey("id") && !kind.equals("option") ? a.get("id") : "L" + line;
		Obj owner = OWNER.containsKey(kind) ? ref(e, a.get(OWNER.get(kind))) : null;
		Obj o = e.add(kind.equals("special") ? "playlist" : kind.equals("recommend") ? "recommender" : kind.equals("account") ? "accounts" : kind, key, owner, true);
		o.a.putAll(a);
		switch (kind) {
			case "plugin":
				o.a.put("initState", o.s("state"));
				o.a.put("state", String.valueOf(Plugin$PluginState.OFFLINE.swigValue()));
				break;
			case "program":
				long start = time(a.get("start"), now);
				o.a.put("start", String.valueOf(start));
				o.a.put("end", String.valueOf(a.containsKey("end") ? time(a.get("end"), now) : start + dur(a.get("dur"))));
				break;
			case "provider":
				o.ref = a.containsKey("tag") ? ref(e, a.get("tag")) : null;
				break;
			case "playlist":
				o.ref = a.containsKey("provider") ? ref(e, a.get("provider")) : null;
				o.a.put("paged", "true");
				break;
			case "clip":
				if (!o.is("new"))
					owner.items.add(o);
				break;
			case "special":
				for (String c : e.saved.getProperty("special." + key, a.getOrDefault("clips", "")).split(","))
					if (!c.isEmpty())
						o.items.add(ref(e, c));
				break;
			case "recommend":
				o.ref = ref(e, a.get("content"));
				break;
			case "option":
				Obj g = e.keys.get("group:" + a.get("group"));
				if (g == null) {
					g = e.add("option", "group:" + a.get("group"), null, true);
					g.a.putAll(Map.of("id", a.get("group"), "owner", a.get("group"), "desc", a.get("group")));
					e.pluginGroups.add(g);
				}
				g.items.add(o);
				o.a.put("owner", a.getOrDefault("owner", a.get("group")));
				o.a.put("type", String.valueOf((a.get("type").equals("bool") ? Option$OptionType.bool : a.get("type").equals("string") ? Option$OptionType.string : Option$OptionType.noType).swigValue()));
				o.a.put("category", String.valueOf((a.getOrDefault("category", "").equals("general") ? Option$OptionCategory.general : Option$OptionCategory.noCategory).swigValue()));
				break;
		}
		for (String t : a.getOrDefault("tags", "").split(","))
			if (!t.isEmpty())
				o.tags.add(ref(e, t));
		res(e, o, FakeEngine.THUMBNAIL, a.containsKey("thumb") ? a.get("thumb") : a.get("userImage"));
		res(e, o, FakeEngine.PREVIEW, a.get("preview"));
		res(e, o, FakeEngine.VIDEO, a.get("video"));
	}

	static Obj ref(FakeEngine e, String id) {
		Obj o = e.keys.get(id);
		if (o == null)
			throw new IllegalArgumentException("no record above with id " + id);
		return o;
	}

	static void res(FakeEngine e, Obj owner, int type, String file) {
		if (file != null)
			e.add("resource", owner.key + "#" + type, owner, true).a.putAll(Map.of("type", String.valueOf(type), "src", file));
	}

	static long time(String v, long now) {
		if (!v.startsWith("now"))
			return Instant.parse(v).toEpochMilli();
		return v.length() == 3 ? now : now + (v.charAt(3) == '-' ? -1 : 1) * dur(v.substring(4));
	}

	/** Milliseconds of 90s, 30m, 2h, 1d or plain seconds; 0 when empty. */
	static long dur(String v) {
		if (v == null || v.isEmpty())
			return 0;
		char unit = v.charAt(v.length() - 1);
		long n = Long.parseLong(Character.isDigit(unit) ? v : v.substring(0, v.length() - 1));
		return n * 1000 * (unit == 'm' ? 60 : unit == 'h' ? 3600 : unit == 'd' ? 86400 : 1);
	}
}
