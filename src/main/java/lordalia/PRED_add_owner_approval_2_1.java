/*
 * Tries one clause of add_owner_approval/2: commit_delta yields a changed file, a helper goal
 * checks that file's change type and paths, and on success the second argument is unified with the
 * first argument's list headed by label(ownerApproval, need(_)), followed by a cut. The goals are
 * linked as continuations, so they run in the opposite order to how they are built.
 */
package lordalia;

import com.googlecode.prolog_cafe.builtin.PRED_$cut_1;
import com.googlecode.prolog_cafe.builtin.PRED_$unify_2;
import com.googlecode.prolog_cafe.lang.IntegerTerm;
import com.googlecode.prolog_cafe.lang.ListTerm;
import com.googlecode.prolog_cafe.lang.Operation;
import com.googlecode.prolog_cafe.lang.Prolog;
import com.googlecode.prolog_cafe.lang.StructureTerm;
import com.googlecode.prolog_cafe.lang.Term;
import com.googlecode.prolog_cafe.lang.VariableTerm;

import gerrit.PRED_commit_delta_4;

final class PRED_add_owner_approval_2_1 extends Operation {
	public Operation exec(Prolog engine) {
		Term a1 = engine.areg1;
		Term a2 = engine.areg2;
		Operation cont = engine.cont;
		Term cutMark;
		Term changeType;
		Term newPath;
		Term oldPath;
		Term label;
		Term term;
		// Remember the choice point so the later cut can return to it
		cutMark = new VariableTerm(engine);
		if (!cutMark.unify(new IntegerTerm(engine.B0), engine.trail)) return engine.fail();
		changeType = new VariableTerm(engine);
		newPath = new VariableTerm(engine);
		oldPath = new VariableTerm(engine);
		Term[] innerArgs = new Term[1];
		innerArgs[0] = new VariableTerm(engine);
		// The need structure wraps a fresh variable, so the label leaves that value open.
		term = new StructureTerm(PRED_add_owner_approval_2.need, innerArgs);
		Term[] labelArgs = new Term[2];
		labelArgs[0] = PRED_add_owner_approval_2.ownerApproval;
		labelArgs[1] = term;
		label = new StructureTerm(PRED_add_owner_approval_2.label, labelArgs);
		term = new ListTerm(label, a1);
		// Built first so it runs last: the cut fires only after the unification succeeds,
		// discarding remaining commit_delta choices back to cutMark.
		cont = new PRED_$cut_1(cutMark, cont);
		cont = new PRED_$unify_2(a2, term, cont);
		cont = new PRED_$dummy_0_src$002Fmain$002Fprolog$002Fgerrit_owners$002Epl_5(new VariableTerm(engine), new VariableTerm(engine), newPath, changeType, oldPath, cont);
		return new PRED_commit_delta_4(PRED_add_owner_approval_2.anyFile, changeType, newPath, oldPath, cont);
	}
}
