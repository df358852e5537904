/*
 * Runs add_owner_approval in-process: run turns path strings into patch entries, loads lordalia
 * through OwnersPredicateProvider, stores the entries as the patch list, calls the predicate once
 * on an empty list and returns the printed output.
 */
package lordalia;

import static org.junit.Assert.*;

import com.google.gerrit.extensions.registration.*;
import com.google.gerrit.reviewdb.client.Patch;
import com.google.gerrit.rules.*;
import com.google.gerrit.server.patch.*;
import com.googlecode.prolog_cafe.lang.*;
import java.lang.reflect.Constructor;
import java.util.*;
import org.eclipse.jgit.lib.*;
import org.junit.Test;

/** Stands in for Gerrit: runs add_owner_approval on a change of the given paths. */
public class AddOwnerApprovalTest {
	/**
	 * Calls the first declared constructor whose parameter count matches, ignoring types;
	 * setAccessible lets non-public constructors be called. Returns null if no constructor has
	 * that count.
	 */
	static Object make(Class<?> type, Object... args) throws Exception {
		for (Constructor<?> c : type.getDeclaredConstructors()) {
			if (c.getParameterCount() == args.length) {
				c.setAccessible(true);
				return c.newInstance(args);
			}
		}
		return null;
	}

	static String run(String name, String... paths) throws Exception {
		PatchListEntry[] entries = new PatchListEntry[paths.length];
		for (int i = 0; i < paths.length; i++) {
			// Text containing > becomes a RENAMED entry that carries both parts, while a plain
			// path becomes MODIFIED with null in the first name slot.
			String[] p = paths[i].split(">");
			entries[i] = (PatchListEntry) make(PatchListEntry.class, p.length > 1 ? Patch.ChangeType.RENAMED : Patch.ChangeType.MODIFIED,
					Patch.PatchType.UNIFIED, p.length > 1 ? p[0] : null, p[p.length - 1], new byte[0], new ArrayList<>(), 0, 0);
		}
		DynamicSet<PredicateProvider> providers = new DynamicSet<>();
		providers.add(new OwnersPredicateProvider());
		BufferingPrologControl ctl = new BufferingPrologControl();
		// This loader chain lets predicate lookup resolve classes from the packages the providers
		// list.
		ctl.setPrologClassLoader(new PrologClassLoader(new PredicateClassLoader(providers, AddOwnerApprovalTest.class.getClassLoader())));
		ctl.initialize("lordalia");
		PrologEnvironment env = (PrologEnvironment) make(PrologEnvironment.class,
				make(PrologEnvironment.Args.class, null, null, null, null, null, null, new Config()), PrologMachineCopy.save(ctl));
		StoredValues.PATCH_LIST.set(env, (PatchList) make(PatchList.class, ObjectId.zeroId(), ObjectId.zeroId(), true, entries));
		Term out = new VariableTerm();
		env.once("lordalia", "add_owner_approval", name == null ? new Term[] {Prolog.Nil, out} : new Term[] {SymbolTerm.intern(name), Prolog.Nil, out});
		// Printed variable names vary, so each underscore followed by word characters collapses to
		// a bare _, which gives need(_).
		return out.toString().replaceAll("_\\w+", "_");
	}

	public static void main(String[] args) throws Exception {
		// When owners.file is unset, getProperty returns null and the two-argument form runs; the
		// program arguments are the paths.
		System.out.println(run(System.getProperty("owners.file"), args));
	}

	@Test
	public void twoArgumentsNeedOwnerApprovalForOwnersFiles() throws Exception {
		assertEquals("[label(Owner-Approval,need(_))]", run(null, "a.c", "core/OWNERS"));
		assertEquals("[]", run(null, "a.c", "core/OWNERS.txt"));
		// A rename counts when either of its paths matches, and here core/OWNERS is one of the
		// two.
		assertEquals("[label(Owner-Approval,need(_))]", run(null, "core/OWNERS>core/OWNERS.old"));
	}

	@Test
	public void threeArgumentsNeedOwnerApprovalForNamedFiles() throws Exception {
		assertEquals("[label(Owner-Approval,need(_))]", run("CODEOWNERS", "CODEOWNERS"));
		assertEquals("[]", run("CODEOWNERS", "core/OWNERS"));
	}
}
