/*
 * Registered through @Listen as a PredicateProvider; getPackages returns only lordalia, the
 * package whose predicate classes Prolog lookups may load.
 */
package lordalia;

import com.google.common.collect.ImmutableSet;
import com.google.gerrit.extensions.annotations.Listen;
import com.google.gerrit.rules.PredicateProvider;

/** Hands package lordalia to Gerrit's Prolog rules. */
@Listen
public class OwnersPredicateProvider implements PredicateProvider {
	public ImmutableSet<String> getPackages() {
		return ImmutableSet.of("lordalia");
	}
}
