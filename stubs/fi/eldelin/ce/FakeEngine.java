package fi.eldelin.ce;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.internal.DoNotInstrument;

/**
 * STAND-IN for the native content engine and the TV receiver device behind it (WORKFLOW decision 4):
 * the engine is a native library and is not rebuilt. ShadowSwigContentEngineJNI sends the natives that
 * the app reaches here; the natives it leaves out keep Robolectric's defaults (0, null, false).
 *
 * Content comes only from the data file (format: FakeData). The engine's own state (properties,
 * option values, favourites, reminders, last shown content, special playlist members, scan result,
 * saved sign-in) persists in ce-state.properties under the app's data dir, across engine restarts.
 * Data objects get handles (= object ids) in data-file order, so a restarted engine hands out the
 * same handles; what the app creates (options, tags, listeners, ...) outlives a restart. There is
 * one engine per app data dir: a new Robolectric test (new data dir) gets a fresh engine;
 * ContentEngine.close() saves and drops it, and the next call starts it again.
 *
 * Callbacks go through the SwigDirector_* bridges on the daemon thread "ce-events", in the order
 * they were queued. With the system property fuugo.ce.events=manual no thread runs them: a test
 * delivers them by calling drain() (then idles the main looper).
 */
@DoNotInstrument
public final class FakeEngine {
	static final String STATE = "ce-state.properties";
	static final String FAVORITES = "ce_playlist_favorite", DOWNLOADS = "ce_playlist_downloads";
	/** Native enum values of Resource's types and download states. */
	static final int THUMBNAIL = 0, PREVIEW = 1, VIDEO = 2;
	static final int NOT_DOWNLOADED = 0, DOWNLOADING = 1, DOWNLOADED = 2;

	static FakeEngine cur;

	/** Handles of all engines: data objects get 1, 2, ... in data-file order, objects made while running count on from here. */
	static final Map<Long, Obj> objs = new HashMap<>();
	static long runtime = 1_000_000;

	final String dir;
	String workDir;
	final List<Obj> all = new ArrayList<>();
	final Map<String, Obj> keys = new HashMap<>();
	final Map<String, String> info = new HashMap<>();
	final List<Obj> groups = new ArrayList<>(), pluginGroups = new ArrayList<>();
	final Properties saved = new Properties();
	final LinkedBlockingQueue<Runnable> events = new LinkedBlockingQueue<>();
	final Obj engine, monitor;
	final Thread thread;
	long next = 1;
	boolean loading = true;

	/** One engine object: content, plugin, vector, listener, ... Attributes hold its data and state. */
	@DoNotInstrument
	static final class Obj {
		final String kind, key;
		final long h;
		Obj owner, ref;
		Object x;
		final Map<String, String> a = new HashMap<>();
		final List<Object> items = new ArrayList<>(), ls = new ArrayList<>();
		final List<Obj> tags = new ArrayList<>();

		Obj(String kind, long h, String key, Obj owner) {
			this.kind = kind;
			this.h = h;
			this.key = key != null ? key : "R" + h;
			this.owner = owner;
		}

		String s(String k) {
			String v = a.get(k);
			return v == null ? "" : v;
		}

		boolean is(String k) {
			return Boolean.parseBoolean(a.get(k));
		}

		int i(String k) {
			return a.containsKey(k) ? Integer.parseInt(a.get(k)) : 0;
		}
	}

	FakeEngine(String dir) {
		this.dir = dir;
		new File(dir).mkdirs();
		try (Reader r = new FileReader(new File(dir, STATE))) {
			saved.load(r);
		} catch (IOException none) {
			// first start: nothing saved yet
		}
		engine = add("engine", null, null, false);
		monitor = add("monitor", null, null, false);
		for (String ev : new String[] {"BROWSE", "PLAY_START", "PLAY_STOP", "SEARCH"}) {
			Obj o = add("amevent", null, null, false);
			o.a.put("name", ev);
			monitor.items.add(o);
		}
		FakeData.load(this, FakeData.file());
		loading = false;
		if ("manual".equals(System.getProperty("fuugo.ce.events"))) {
			thread = null;
		} else {
			thread = new Thread(this::loop, "ce-events");
			thread.setDaemon(true);
			thread.start();
		}
	}

	// ---- engine instance, events, persistence

	static synchronized FakeEngine at(String dir) {
		if (cur == null || !cur.dir.equals(dir)) {
			if (cur != null && cur.thread != null)
				cur.thread.interrupt();
			cur = new FakeEngine(dir);
			cur.saved.stringPropertyNames().stream().filter(k -> k.startsWith("search.")).sorted().forEach(FakeEngine::restore);
		}
		return cur;
	}

	static String appDir() {
		return RuntimeEnvironment.getApplication().getApplicationInfo().dataDir;
	}

	static synchronized FakeEngine e() {
		return cur != null ? cur : at(appDir());
	}

	static synchronized void close() {
		if (cur != null && cur.thread != null)
			cur.thread.interrupt();
		cur = null;
	}

	/** Runs the queued callbacks on the calling thread until none is left (manual event mode). */
	public static void drain() {
		Runnable r;
		while (cur != null && (r = cur.events.poll()) != null)
			r.run();
	}

	/** What the audience monitor was told, one "EVENT title" line per notifyAmEvent. */
	public static synchronized List<String> audience() {
		return e().monitor.ls.stream().map(String::valueOf).collect(Collectors.toList());
	}

	void loop() {
		try {
			while (true) {
				try {
					events.take().run();
				} catch (RuntimeException ex) {
					ex.printStackTrace();
				}
			}
		} catch (InterruptedException stop) {
			// engine closed or replaced
		}
	}

	void post(Runnable r) {
		events.add(r);
	}

	void save() {
		try (Writer w = new FileWriter(new File(dir, STATE))) {
			saved.store(w, "content engine stand-in");
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}

	boolean flag(Obj o, String f) {
		String v = saved.getProperty(f + "." + o.key);
		return v != null ? Boolean.parseBoolean(v) : o.is(f);
	}

	void flag(Obj o, String f, boolean b) {
		saved.setProperty(f + "." + o.key, String.valueOf(b));
		save();
	}

	// ---- handle table

	Obj add(String kind, String key, Obj owner, boolean listed) {
		Obj o = new Obj(kind, loading ? next++ : runtime++, key, owner);
		objs.put(o.h, o);
		if (listed) {
			all.add(o);
			keys.put(o.key, o);
		}
		return o;
	}

	static synchronized Obj o(long h) {
		e();
		return objs.get(h);
	}

	static long h(Obj o) {
		return o == null ? 0 : o.h;
	}

	static synchronized long fresh(String kind) {
		return e().add(kind, null, null, false).h;
	}

	static synchronized String s(long h, String k) {
		return o(h).s(k);
	}

	static synchronized void set(long h, String k, String v) {
		o(h).a.put(k, v);
	}

	List<Obj> of(String kind, Obj owner) {
		return all.stream().filter(o -> o.kind.equals(kind) && (owner == null || o.owner == owner)).collect(Collectors.toList());
	}

	static synchronized long vec(Collection<?> items) {
		Obj v = e().add("vector", null, null, false);
		v.items.addAll(items);
		return v.h;
	}

	static synchronized int size(long v) {
		return o(v).items.size();
	}

	static synchronized long at(long v, int i) {
		return ((Obj) o(v).items.get(i)).h;
	}

	static synchronized String str(long v, int i) {
		return (String) o(v).items.get(i);
	}

	static synchronized void push(long v, Object item) {
		o(v).items.add(item instanceof Long ? o((Long) item) : item);
	}

	static synchronized void clear(long v) {
		o(v).items.clear();
	}

	static synchronized void put(long h, Map<String, String> values) {
		o(h).a.putAll(values);
	}

	static synchronized void refer(long h, long to) {
		o(h).ref = o(to);
	}

	static synchronized List<Object> listeners(Obj o) {
		return new ArrayList<>(o.ls);
	}

	static synchronized void listen(long h, Object l, boolean on) {
		o(h).ls.remove(l);
		if (on)
			o(h).ls.add(l);
	}

	static synchronized void only(long h, Object l) {
		o(h).ls.clear();
		if (l != null)
			o(h).ls.add(l);
	}

	static <T> void each(Obj o, Class<T> type, Consumer<T> f) {
		for (Object l : listeners(o))
			if (type.isInstance(l))
				f.accept(type.cast(l));
	}

	// ---- properties and options

	static synchronized String property(String name) {
		return e().saved.getProperty("prop." + name, "");
	}

	static synchronized boolean property(String name, String value) {
		e().saved.setProperty("prop." + name, value);
		e().save();
		return true;
	}

	static synchronized void addGroup(long g) {
		FakeEngine e = e();
		e.groups.removeIf(o -> o.s("id").equals(o(g).s("id")));
		e.groups.add(o(g));
	}

	static synchronized void loadPluginOptions() {
		for (Obj g : e().pluginGroups)
			addGroup(g.h);
	}

	static synchronized void loadOptionValues(long g) {
		for (Object o : o(g).items) {
			String v = e().saved.getProperty("opt." + optionKey((Obj) o));
			if (v != null)
				((Obj) o).a.put("value", v);
		}
	}

	static synchronized void storeOptionValues() {
		FakeEngine e = e();
		for (Obj g : e.groups)
			for (Object o : g.items)
				e.saved.setProperty("opt." + optionKey((Obj) o), ((Obj) o).s("value"));
		e.save();
	}

	static String optionKey(Obj o) {
		return o.s("owner") + "/" + o.s("id");
	}

	/** Category names are the keys of the settings screen's category titles. */
	static String categoryString(int cat) {
		return "settings.category." + Option$OptionCategory.swigToEnum(cat).toString().substring("OPTION_CATEGORY_".length()).toLowerCase() + ".title";
	}

	// ---- plugins

	static synchronized int type(long p) {
		switch (o(p).s("type")) {
			case "broadcast": return Plugin$PluginType.BROADCAST.swigValue();
			case "streaming": return Plugin$PluginType.STREAMING.swigValue();
			default: return Plugin$PluginType.SOCIAL_MEDIA.swigValue();
		}
	}

	static synchronized Object plugin(long p) {
		if (p == 0)
			return null;
		switch (o(p).s("type")) {
			case "broadcast": return new BroadcastPlugin(p, false);
			case "streaming": return new StreamingPlugin(p, false);
			case "social": return new SocialMediaPlugin(p, false);
			default: return new Plugin(p, false);
		}
	}

	static synchronized long plugins() {
		return vec(e().of("plugin", null));
	}

	static synchronized long findPlugin(String id) {
		return h(e().of("plugin", null).stream().filter(p -> p.s("id").equals(id)).findFirst().orElse(null));
	}

	void state(Obj p, Plugin$PluginState to) {
		int from = p.i("state");
		p.a.put("state", String.valueOf(to.swigValue()));
		post(() -> each(p, PluginListener.class, l -> SwigContentEngineJNI.SwigDirector_PluginListener_pluginStateChanged(l, p.h, from, to.swigValue())));
	}

	/** init: the data says whether the plugin starts (init=fail) and in which state (state=offline|active_no_db). */
	static synchronized boolean init(long h) {
		FakeEngine e = e();
		Obj p = o(h);
		if (p.s("init").equals("fail"))
			return false;
		Plugin$PluginState to = p.s("initState").equals("offline") ? Plugin$PluginState.OFFLINE
				: p.s("initState").equals("active_no_db") ? Plugin$PluginState.ACTIVE_NO_DB : Plugin$PluginState.ACTIVE;
		if (p.i("state") != to.swigValue())
			e.state(p, to);
		if (p.a.containsKey("signal")) {
			short q = Short.parseShort(p.s("signal"));
			e.post(() -> each(p, PluginListener.class, l -> SwigContentEngineJNI.SwigDirector_PluginListener_notifyStatistics(l, p.h, 0, 0, true, q, q)));
		}
		return true;
	}

	/** A channel scan: one progress report per service found, the new services, done, back to ACTIVE. */
	static synchronized boolean discover(long h) {
		FakeEngine e = e();
		Obj p = o(h);
		Plugin$PluginState back = Plugin$PluginState.swigToEnum(p.i("state"));
		e.state(p, Plugin$PluginState.DISCOVERING);
		List<Obj> found = e.of("service", p);
		int n = found.size();
		for (int i = 0; i < n; i++) {
			int k = i + 1;
			long names = vec(List.of(found.get(i).s("name")));
			e.post(() -> each(p, PluginListener.class, l -> SwigContentEngineJNI.SwigDirector_PluginListener_notifyDiscover(l, p.h, false, true, k, k, n, names)));
		}
		long services = vec(found);
		long names = vec(found.stream().map(o -> o.s("name")).collect(Collectors.toList()));
		e.post(() -> {
			synchronized (FakeEngine.class) {
				e.flag(p, "scanned", true);
			}
			each(p, PluginListener.class, l -> SwigContentEngineJNI.SwigDirector_PluginListener_notifyServiceUpdate(l, p.h, services));
		});
		e.post(() -> {
			synchronized (FakeEngine.class) {
				e.state(p, back == Plugin$PluginState.DISCOVERING ? Plugin$PluginState.ACTIVE : back);
			}
			each(p, PluginListener.class, l -> SwigContentEngineJNI.SwigDirector_PluginListener_notifyDiscover(l, p.h, true, true, n, n, n, names));
		});
		return true;
	}

	// ---- content

	static synchronized long plugin(Obj c) {
		while (c != null && !c.kind.equals("plugin"))
			c = c.owner;
		return h(c);
	}

	/** A playlist's provider, also for its clips. */
	static synchronized long provider(long h) {
		for (Obj o = o(h); o != null; o = o.owner)
			if (o.ref != null && o.ref.kind.equals("provider"))
				return o.ref.h;
		return 0;
	}

	static synchronized String title(long h) {
		Obj o = o(h);
		return o.a.containsKey("title") ? o.s("title") : o.s("name");
	}

	static synchronized String name(long h) {
		Obj o = o(h);
		return o.a.containsKey("name") ? o.s("name") : o.s("title");
	}

	static synchronized long duration(long h) {
		Obj o = o(h);
		return o.kind.equals("program") ? (Long.parseLong(o.s("end")) - Long.parseLong(o.s("start"))) / 1000 : FakeData.dur(o.s("duration")) / 1000;
	}

	static synchronized boolean flag(long h, String f) {
		return e().flag(o(h), f);
	}

	static synchronized void flag(long h, String f, boolean b) {
		e().flag(o(h), f, b);
	}

	static synchronized void favorite(long h, boolean b) {
		FakeEngine e = e();
		Obj o = o(h);
		e.flag(o, "fav", b);
		Obj favorites = e.keys.get(FAVORITES);
		if (o.kind.equals("clip") && favorites != null)
			member(favorites.h, h, b);
	}

	static synchronized long resource(long h, int type) {
		return h(e().all.stream().filter(r -> r.kind.equals("resource") && r.owner == o(h) && r.i("type") == type).findFirst().orElse(null));
	}

	static synchronized long recommendations(long h) {
		return e().of("recommender", null).stream().filter(r -> r.ref == o(h)).count();
	}

	static synchronized void tag(long h, long tag, boolean add) {
		Obj o = o(h);
		o.tags.removeIf(t -> t.s("id").equals(o(tag).s("id")));
		if (add)
			o.tags.add(o(tag));
	}

	static synchronized boolean hasTag(long h, String id) {
		return o(h).tags.stream().anyMatch(t -> t.s("id").equals(id));
	}

	static synchronized long tags(String kind) {
		return vec(e().of("tag", null).stream().filter(t -> t.s("kind").equals(kind)).collect(Collectors.toList()));
	}

	static synchronized long last(String what) {
		return h(e().keys.get(e().saved.getProperty("last." + what, "")));
	}

	static synchronized void last(String what, long h) {
		e().saved.setProperty("last." + what, h == 0 ? "" : o(h).key);
		e().save();
	}

	// ---- broadcast: services and programme guide

	static synchronized long services(long plugins) {
		FakeEngine e = e();
		List<Object> ps = o(plugins).items;
		return vec(e.of("service", null).stream().filter(s -> ps.contains(s.owner) && e.flag(s.owner, "scanned")).collect(Collectors.toList()));
	}

	static List<Obj> programs(Obj service) {
		List<Obj> l = cur.of("program", service);
		l.sort(Comparator.comparingLong(p -> Long.parseLong(p.s("start"))));
		return l;
	}

	/** Programmes ending after from and starting before to (epoch ms). */
	static synchronized List<Obj> programs(long service, long from, long to) {
		e();
		return programs(o(service)).stream().filter(p -> Long.parseLong(p.s("end")) > from && Long.parseLong(p.s("start")) < to).collect(Collectors.toList());
	}

	static synchronized long currentProgram(long service) {
		long now = System.currentTimeMillis();
		return programs(service, now, now + 1).stream().findFirst().map(p -> p.h).orElse(0L);
	}

	static synchronized String iso(long h, String k) {
		return Instant.ofEpochMilli(Long.parseLong(o(h).s(k))).truncatedTo(ChronoUnit.SECONDS).toString();
	}

	// ---- streaming: providers, playlists, clips, search

	static synchronized long playlists(long plugins, long catalogs) {
		FakeEngine e = e();
		List<Object> ps = o(plugins).items;
		List<Object> cs = o(catalogs).items;
		return vec(e.of("playlist", null).stream().filter(p -> ps.contains(p.owner)
				&& (cs.isEmpty() || p.tags.stream().anyMatch(t -> cs.contains(t.s("id"))))).collect(Collectors.toList()));
	}

	static synchronized long playlists(long tags) {
		List<String> ids = o(tags).items.stream().map(t -> ((Obj) t).s("id")).collect(Collectors.toList());
		// a favourite playlist stands in the favourites catalog
		return vec(e().of("playlist", null).stream().filter(p -> p.tags.stream().anyMatch(t -> ids.contains(t.s("id")))
				|| ids.contains("catalog.favorite") && e().flag(p, "fav")).collect(Collectors.toList()));
	}

	static synchronized long special(String name) {
		Obj p = e().keys.get(name);
		return p != null && p.kind.equals("playlist") ? p.h : 0;
	}

	static synchronized int loaded(long h) {
		Obj p = o(h);
		return p.is("paged") ? Math.min(p.i("loaded"), p.items.size()) : p.items.size();
	}

	static synchronized long clips(long h, int offset, int count) {
		List<Object> visible = o(h).items.subList(0, loaded(h));
		return vec(visible.subList(Math.min(offset, visible.size()), Math.min(offset + count, visible.size())));
	}

	static synchronized int indexOf(long h, long clip) {
		return o(h).items.subList(0, loaded(h)).indexOf(o(clip));
	}

	void updated(Obj p) {
		post(() -> each(p, PlaylistListener.class, l -> SwigContentEngineJNI.SwigDirector_PlaylistListener_notifyPlaylistUpdated(l, p.h)));
	}

	static synchronized void notifyUpdated(long h) {
		e().updated(o(h));
	}

	static synchronized void loadMore(long h) {
		Obj p = o(h);
		p.a.put("loaded", String.valueOf(Math.min(p.i("loaded") + Integer.parseInt(e().info.getOrDefault("pageSize", "10")), p.items.size())));
		e().updated(p);
	}

	/** Clips marked new=true in the data arrive on the first check: true when a check has started. */
	static synchronized boolean checkNew(long h) {
		FakeEngine e = e();
		Obj p = o(h);
		List<Obj> fresh = e.of("clip", p).stream().filter(c -> c.is("new")).collect(Collectors.toList());
		if (fresh.isEmpty())
			return false;
		e.post(() -> {
			synchronized (FakeEngine.class) {
				for (Obj c : fresh)
					c.a.put("new", "false");
				p.items.addAll(0, fresh);
				p.a.put("loaded", String.valueOf(p.i("loaded") + fresh.size()));
				p.a.put("hasNew", "true");
			}
			each(p, PlaylistListener.class, l -> SwigContentEngineJNI.SwigDirector_PlaylistListener_notifyPlaylistUpdated(l, p.h));
		});
		return true;
	}

	/** A released playlist that the engine made at run time (a search) is gone from the engine. */
	static synchronized void release(long h) {
		Obj p = o(h);
		if (p.owner != null && p.is("custom")) {
			e().all.remove(p);
			e().keys.remove(p.key);
			persist(h, false);
		}
	}

	/** A search made persistent is kept in the state (provider, tags, keywords) and searched again when the engine starts. */
	static synchronized void persist(long h, boolean b) {
		Obj p = o(h);
		p.a.put("persist", String.valueOf(b));
		if (p.owner == null || !p.is("custom") || p.ref == null)
			return;
		if (b && e().all.contains(p))
			e().saved.setProperty("search." + p.key, String.join("\t", p.ref.key, p.s("title"), p.s("keywords"),
					p.tags.stream().map(t -> t.s("id")).collect(Collectors.joining(","))));
		else
			e().saved.remove("search." + p.key);
		e().save();
	}

	static void restore(String key) {
		String[] v = ((String) cur.saved.remove(key)).split("\t", -1);
		long p = search(cur.keys.get(v[0]).h, v[1], vec(List.of(v[2].split(","))));
		for (String id : v[3].split(",")) {
			long t = fresh("tag");
			put(t, Map.of("id", id, "name", id));
			tag(p, t, true);
		}
		persist(p, true);
	}

	/** The app re-reads getSize() and getClips2(0, size) right after a release: the loaded clips stay. */
	static synchronized void releaseClips(long h) {
		o(h).a.put("hasNew", "false");
	}

	/** Adds or removes a clip; the members of a special playlist persist. */
	static synchronized boolean member(long h, long clip, boolean add) {
		FakeEngine e = e();
		Obj p = o(h);
		boolean changed = add ? !p.items.contains(o(clip)) && p.items.add(o(clip)) : p.items.remove(o(clip));
		if (p.owner == null) {
			e.saved.setProperty("special." + p.key, p.items.stream().map(c -> ((Obj) c).key).collect(Collectors.joining(",")));
			e.save();
		}
		if (changed)
			e.updated(p);
		return changed;
	}

	/** A search is a new playlist of the provider's clips whose title or description holds the query or a keyword. */
	static synchronized long search(long provider, String query, long keywords) {
		FakeEngine e = e();
		Obj prov = o(provider);
		List<String> words = new ArrayList<>();
		words.add(query.toLowerCase());
		for (Object k : o(keywords).items)
			if (!((String) k).isBlank()) // an empty keyword holds nothing to find
				words.add(((String) k).toLowerCase());
		Obj p = e.add("playlist", null, prov.owner, true);
		p.ref = prov;
		p.a.putAll(Map.of("title", query, "paged", "true", "custom", "true", "persist", "true", "keywords", String.join(",", words.subList(1, words.size()))));
		for (Obj pl : e.of("playlist", prov.owner))
			if (pl.ref == prov)
				for (Object c : pl.items) {
					String text = (((Obj) c).s("title") + " " + ((Obj) c).s("desc")).toLowerCase();
					if (!p.items.contains(c) && words.stream().anyMatch(text::contains))
						p.items.add(c);
				}
		return p.h;
	}

	// ---- resources

	static synchronized void workingDirectory(String path) {
		e().workDir = path;
	}

	static File target(Obj r) {
		File src = new File(r.s("src"));
		return new File(cur.workDir != null ? cur.workDir : cur.dir + "/ce-cache", r.owner.key + "-" + r.s("type") + "-" + src.getName());
	}

	static synchronized int downloadState(long h) {
		Obj r = o(h);
		return r.a.containsKey("state") ? r.i("state") : target(r).exists() ? DOWNLOADED : NOT_DOWNLOADED;
	}

	static synchronized String path(long h) {
		return downloadState(h) == DOWNLOADED ? target(o(h)).getPath() : "";
	}

	static synchronized int progress(long h) {
		int state = downloadState(h);
		return state == DOWNLOADED ? 100 : state == DOWNLOADING ? o(h).i("progress") : -1;
	}

	/**
	 * A download copies the resource's file into the working directory. The listener hears the
	 * caller's id back: progress at half way, then loaded (false when the file is missing). A video
	 * download puts its clip into the downloads playlist.
	 */
	static synchronized boolean load(long h, int id, ResourceListener l) {
		FakeEngine e = e();
		Obj r = o(h);
		int gen = r.i("gen");
		r.a.put("state", String.valueOf(DOWNLOADING));
		r.a.put("progress", "0");
		Obj downloads = e.keys.get(DOWNLOADS);
		if (r.i("type") == VIDEO && r.owner.kind.equals("clip") && downloads != null)
			member(downloads.h, r.owner.h, true);
		File src = new File(r.s("src"));
		e.post(() -> {
			if (!halfWay(r, gen))
				return;
			if (l != null)
				SwigContentEngineJNI.SwigDirector_ResourceListener_notifyResourceProgress(l, id, h, 50, (int) src.length(), r.i("type"));
			boolean ok;
			synchronized (FakeEngine.class) {
				if (!live(r, gen))
					return;
				File to = target(r);
				try {
					to.getParentFile().mkdirs();
					Files.copy(src.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
					ok = true;
				} catch (IOException missing) {
					ok = false;
				}
				r.a.put("state", String.valueOf(ok ? DOWNLOADED : NOT_DOWNLOADED));
				r.a.put("progress", ok ? "100" : "-1");
			}
			if (l != null)
				SwigContentEngineJNI.SwigDirector_ResourceListener_notifyResourceLoaded(l, id, h, ok);
		});
		return true;
	}

	static synchronized boolean live(Obj r, int gen) {
		return r.i("gen") == gen;
	}

	static synchronized boolean halfWay(Obj r, int gen) {
		if (live(r, gen))
			r.a.put("progress", "50");
		return live(r, gen);
	}

	static synchronized boolean cancel(long h) {
		Obj r = o(h);
		r.a.put("gen", String.valueOf(r.i("gen") + 1));
		r.a.put("state", String.valueOf(NOT_DOWNLOADED));
		return true;
	}

	static synchronized void deleteResource(long h) {
		Obj r = o(h);
		target(r).delete();
		r.a.put("state", String.valueOf(NOT_DOWNLOADED));
		Obj downloads = e().keys.get(DOWNLOADS);
		if (r.i("type") == VIDEO && downloads != null)
			member(downloads.h, r.owner.h, false);
	}

	static synchronized String logo(long h) {
		String logo = o(h).s("logo");
		return new File(logo).isFile() ? logo : "NOLOGO";
	}

	// ---- player (plays nothing: it reports start and stop, and draws a plain frame on the canvas)

	static synchronized int playerType(long content) {
		Obj c = o(content);
		String t = c.a.containsKey("player") ? c.s("player") : c.kind.equals("service") || c.kind.equals("program") ? "canvas" : "stream";
		return (t.equals("canvas") ? Player.PlayerType.PLAYER_TYPE_CANVAS : t.equals("web") ? Player.PlayerType.PLAYER_TYPE_WEB
				: t.equals("external") ? Player.PlayerType.PLAYER_TYPE_EXTERNAL : Player.PlayerType.PLAYER_TYPE_STREAM).swigValue();
	}

	static synchronized long createPlayer(long content, PlayerListener l) {
		Obj p = e().add("player", null, null, false);
		p.ref = o(content);
		p.ls.add(l);
		return p.h;
	}

	static synchronized long window(Object surface) {
		Obj w = e().add("window", null, null, false);
		w.x = surface;
		return w.h;
	}

	static synchronized long canvas(long window) {
		Obj c = e().add("canvas", null, null, false);
		c.ref = o(window);
		return c.h;
	}

	static synchronized void setCanvas(long player, long canvas) {
		Obj p = o(player);
		android.view.Surface surface = (android.view.Surface) o(canvas).ref.x;
		// Robolectric's SurfaceView hands out no surface: then there is nothing to draw on.
		e().post(() -> {
			if (surface != null) {
				try {
					android.graphics.Canvas frame = surface.lockCanvas(null);
					frame.drawColor(android.graphics.Color.DKGRAY);
					surface.unlockCanvasAndPost(frame);
				} catch (android.view.Surface.OutOfResourcesException | IllegalArgumentException invalid) {
					each(p, PlayerListener.class, SwigContentEngineJNI::SwigDirector_PlayerListener_playerError);
					return;
				}
			}
			each(p, PlayerListener.class, SwigContentEngineJNI::SwigDirector_PlayerListener_playerStarted);
		});
	}

	static synchronized boolean stop(long player) {
		Obj p = o(player);
		e().post(() -> each(p, PlayerListener.class, SwigContentEngineJNI::SwigDirector_PlayerListener_playerStopped));
		return true;
	}

	/** The broadcast plugin's countries and their flag files, in data order: names in items, name to flag in attributes. */
	static synchronized long countries(long plugin) {
		Obj m = e().add("map", null, null, false);
		for (Obj c : e().of("country", o(plugin))) {
			m.items.add(c.s("name"));
			m.a.put(c.s("name"), c.s("flag"));
		}
		return m.h;
	}

	// ---- receiver's wifi control

	static synchronized long openWifi(long device, WifiReceiverControlListener l) {
		Obj w = e().add("wifi", null, o(device), false);
		w.ls.add(l);
		return w.h;
	}

	static synchronized boolean listNetworks(long wifi) {
		Obj w = o(wifi);
		long aps = vec(e().of("ap", w.owner));
		e().post(() -> each(w, WifiReceiverControlListener.class, l -> SwigContentEngineJNI.SwigDirector_WifiReceiverControlListener_notifyNetworksList(l, aps)));
		return true;
	}

	/** Added when the device sees that network and the password is the one the data gives it. */
	static synchronized boolean addAccessPoint(long wifi, String ssid, String password) {
		Obj w = o(wifi);
		boolean ok = e().of("ap", w.owner).stream().anyMatch(ap -> ap.s("ssid").equals(ssid) && (!ap.a.containsKey("password") || ap.s("password").equals(password)));
		e().post(() -> each(w, WifiReceiverControlListener.class, l -> SwigContentEngineJNI.SwigDirector_WifiReceiverControlListener_notifyAccessPointAdded(l, ok)));
		return true;
	}

	// ---- sign-in (a plain stand-in: the data's account record says who signs in and whether it works)

	static synchronized long accountManager(long plugin) {
		return h(e().of("accounts", o(plugin)).stream().findFirst().orElse(null));
	}

	static Obj session(Obj am) {
		if (am.ref == null)
			am.ref = cur.add("session", null, am, false);
		return am.ref;
	}

	static synchronized long savedSession(long am) {
		return e().flag(o(am), "saved") ? session(o(am)).h : 0;
	}

	static synchronized long currentSession(long am) {
		return o(am).is("in") ? session(o(am)).h : 0;
	}

	static synchronized String user(long session, String k) {
		return o(session).owner.s(k);
	}

	static synchronized void login(long h, boolean authorize) {
		FakeEngine e = e();
		Obj am = o(h);
		boolean ok = authorize ? am.s("login").equals("ok") : e.flag(am, "saved");
		long s = session(am).h;
		String url = am.s("authUrl");
		if (authorize)
			e.post(() -> each(am, AccountManagerListener.class, l -> SwigContentEngineJNI.SwigDirector_AccountManagerListener_authorizeClient(l, ok && !url.isEmpty(), url)));
		if (authorize && !ok)
			return; // a refused authorization ends the sign-in there
		e.post(() -> {
			synchronized (FakeEngine.class) {
				am.a.put("in", String.valueOf(ok));
				if (ok)
					e.flag(am, "saved", true);
			}
			each(am, AccountManagerListener.class, l -> SwigContentEngineJNI.SwigDirector_AccountManagerListener_loginFinished(l, ok, s));
		});
	}

	static synchronized void logout(long h) {
		FakeEngine e = e();
		Obj am = o(h);
		long s = session(am).h;
		e.post(() -> {
			synchronized (FakeEngine.class) {
				am.a.put("in", "false");
				e.flag(am, "saved", false);
			}
			each(am, AccountManagerListener.class, l -> SwigContentEngineJNI.SwigDirector_AccountManagerListener_logoutFinished(l, true, s));
		});
	}

	// ---- social media: recommendations, posting, messages

	static synchronized List<Obj> recommenders(long plugin, long content) {
		return e().of("recommender", o(plugin)).stream().filter(r -> content == 0 || r.ref == o(content)).collect(Collectors.toList());
	}

	/** With the event, the listeners hear of a content's recommendations when they are new to them: the app fetches again on that event. */
	static synchronized long recommendations(long plugin, long content, boolean event) {
		List<Obj> list = recommenders(plugin, content);
		long v = vec(list);
		if (event && !String.valueOf(list.size()).equals(o(plugin).a.put("fetched." + content, String.valueOf(list.size()))))
			fetched(o(plugin), v);
		return v;
	}

	static void fetched(Obj p, long v) {
		cur.post(() -> each(p, SocialMediaPluginListener.class, l -> SwigContentEngineJNI.SwigDirector_SocialMediaPluginListener_notifyRecommendationsFetched(l, p.h, v)));
	}

	static synchronized boolean signedIn(long plugin) {
		return currentSession(accountManager(plugin)) != 0;
	}

	/** Only a signed-in user receives: all recommendations of the plugin, then its messages. */
	static synchronized boolean receive(long plugin) {
		if (!signedIn(plugin))
			return false;
		Obj p = o(plugin);
		fetched(p, recommendations(plugin, 0, false));
		long messages = vec(e().of("message", p));
		e().post(() -> each(p, SocialMediaPluginListener.class, l -> SwigContentEngineJNI.SwigDirector_SocialMediaPluginListener_notifyMessagesReceived(l, p.h, messages)));
		return true;
	}

	/** Posting: the signed-in user's recommendation joins the content's, and the status comes back as "Success" with the account's response. */
	static synchronized boolean recommend(long plugin, long content) {
		if (!signedIn(plugin))
			return false;
		FakeEngine e = e();
		Obj p = o(plugin), am = o(accountManager(plugin));
		Obj r = e.add("recommender", null, p, true);
		r.ref = o(content);
		r.a.putAll(Map.of("userId", am.s("userId"), "userName", am.s("userName"), "recommendationTime", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()));
		Obj status = e.add("message", null, p, false);
		status.ref = o(content);
		status.a.putAll(Map.of("message", "Success", "response", am.s("postResponse")));
		e.post(() -> each(p, SocialMediaPluginListener.class, l -> SwigContentEngineJNI.SwigDirector_SocialMediaPluginListener_notifyStatusUpdated(l, p.h, status.h)));
		return true;
	}

	/** new Recommender(id, plugin): a copy of the recommender with that id. */
	static synchronized long copyRecommender(long id, long plugin) {
		Obj r = e().add("recommender", null, o(plugin), false), orig = o(id);
		if (orig != null) {
			r.a.putAll(orig.a);
			r.ref = orig.ref;
		}
		return r.h;
	}

	// ---- audience monitor

	static synchronized long amEvent(int i) {
		return ((Obj) e().monitor.items.get(i)).h;
	}

	static synchronized void audience(long content, long event) {
		e().monitor.ls.add(o(event).s("name") + (content != 0 ? " " + title(content) : ""));
	}
}
