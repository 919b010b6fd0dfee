/*
 * Accepts only file names ending in .stacktrace; the directory and the stored reporter are not
 * consulted.
 */
package fi.eldelin.fuugo.common;

import java.io.File;
import java.io.FilenameFilter;

final class StacktraceFilter implements FilenameFilter {

	private ErrorReporter reporter;

	StacktraceFilter(ErrorReporter reporter) {
		this.reporter = reporter;
	}

	@Override
	public final boolean accept(File file, String filename) {
		return filename.endsWith(".stacktrace");
	}
}
