/*
 * Evaluates one fixed round of a bitsliced boolean circuit over the slice fields of the
 * CipherState given at construction. Every statement is a bitwise AND, OR, XOR or AND-NOT of
 * slices, so each bit position of the slice words is computed independently, and one slice word
 * evaluates as many copies of the circuit as it has bits. Slices serve as inputs, scratch space
 * and results at once: many are read with their entry values and later overwritten or updated by
 * XOR, so the order of the statements is part of the function. The work runs largely in stages,
 * where one slice is updated by XOR and then acts as the common mask for a run of statements.
 */
package ads;

/**
 * The single field is the state reference, so transform leaves all its effects in that
 * CipherState, and two instances built on the same state object read and write the same slices.
 */
final class BitsliceRound2 implements BlockTransform {
    private final CipherState state;

    /**
     * Stores the reference as given, without copying, so changes made by transform are visible
     * through any other reference to the same CipherState.
     */
    private BitsliceRound2(CipherState state) {
        this.state = state;
    }

    /**
     * The only constructor callable from outside the class; it delegates to the private
     * constructor, so the state reference is assigned in one place.
     */
    BitsliceRound2(CipherState state, byte ignored) {
        this(state);
    }

    // Evaluates one round of the bitsliced circuit in place on the shared state; the arrays are not read.
    @Override
    public final void transform(byte[] text1, byte[] text2) {
        // The updated slice0 matters only through the next XOR into slice2, because slice0 is
        // overwritten two statements later. slice1 keeps its entry value until it is reassigned as
        // slice16 XOR slice17, so the chain that builds slice10 below still sees the entry slice1.
        state.slice0 ^= state.slice1;
        state.slice2 ^= state.slice0;
        // slice0 and slice4 both receive slice2 AND slice3, and slice5 and slice6 both receive
        // slice2 AND NOT slice3; the copies are later changed in different ways, so they are kept
        // apart. Four-lane example: slice2 = 1100 and slice3 = 1010 give 1000 in slice0 and slice4
        // and 0100 in slice5 and slice6. slice0 holds this value untouched until slice98 is XORed
        // into it in the stage driven by slice158.
        state.slice0 = state.slice2 & state.slice3;
        state.slice4 = state.slice2 & state.slice3;
        state.slice5 = state.slice2 & ~state.slice3;
        state.slice6 = state.slice2 & ~state.slice3;
        // Reads slice8 and slice9 with their entry values; slice9 is updated by XOR and slice8 is
        // rewritten only near the end of the method, so this AND has to stay ahead of both.
        state.slice7 = state.slice8 & state.slice9;
        state.slice10 = state.slice7 & state.slice11;
        state.slice10 = state.slice12 ^ state.slice10;
        state.slice10 &= ~state.slice13;
        state.slice10 = state.slice14 ^ state.slice10;
        // In a lane where slice15 is 1 the OR sets slice10 to 1 whatever came before, so after the
        // XOR with slice1 that lane holds NOT slice1; for example slice1 = 0 there gives slice10 =
        // 1. The same OR-then-XOR forcing by slice15 is applied to slice34 a little further on.
        state.slice10 |= state.slice15;
        state.slice10 = state.slice1 ^ state.slice10;
        // slice16 is updated by XOR, not assigned, so its entry value carries into the round. The
        // new slice16 and slice17 feed the group of AND, OR and AND-NOT terms that follows, most
        // of which are combined with slice80 once it is ready.
        state.slice16 ^= state.slice10;
        // Some of these terms coincide by algebra: slice20 = slice17 OR (slice16 AND NOT slice17)
        // = slice16 OR slice17, equal to slice12, and slice23 = slice17 AND NOT (slice17 AND NOT
        // slice16) = slice16 AND slice17, equal to slice10. Lane example slice16 = 1, slice17 = 0:
        // slice10 = 0, slice1 = 1, slice12 = 1, slice19 = 1, slice20 = 1, slice21 = 0, slice23 =
        // 0, and slice14 = 1 whatever slice18 holds.
        state.slice10 = state.slice16 & state.slice17;
        state.slice1 = state.slice16 ^ state.slice17;
        state.slice14 = state.slice18 | state.slice1;
        state.slice12 = state.slice17 | state.slice16;
        state.slice19 = state.slice16 & ~state.slice17;
        state.slice20 = state.slice17 | state.slice19;
        state.slice21 = state.slice17 & ~state.slice16;
        // slice22 and slice24 OR slice18 with a mask, so in lanes where the mask is 0 they just
        // copy slice18; with slice16 = 1 and slice17 = 0, for instance, both equal slice18 because
        // slice21 and slice23 are 0.
        state.slice22 = state.slice18 | state.slice21;
        state.slice23 = state.slice17 & ~state.slice21;
        state.slice24 = state.slice18 | state.slice23;
        // At this point slice7 still holds slice8 AND slice9, and that value is XORed into slice25
        // and, through it, into slice26 and slice27; slice7 is narrowed by NOT slice28 only
        // afterwards, so these updates must come first.
        state.slice25 ^= state.slice7;
        state.slice26 ^= state.slice25;
        state.slice27 = state.slice26 ^ state.slice27;
        state.slice7 = state.slice7 & ~state.slice28;
        state.slice7 = state.slice29 ^ state.slice7;
        // slice29 was last read with its entry value in the previous statement and is reused as a
        // temporary here; the AND-NOT keeps slice11 only in lanes where the new slice7 is 0.
        state.slice29 = state.slice11 & ~state.slice7;
        state.slice29 = state.slice30 ^ state.slice29;
        // Cascade of in-place XORs: slice31 absorbs slice29, slice32 absorbs slice31, and slice33
        // absorbs slice32, so a change in slice29 reaches all three. slice33 is not written again
        // in this method and later serves as a lane mask for several terms in the stage driven by
        // slice44.
        state.slice31 ^= state.slice29;
        state.slice32 ^= state.slice31;
        state.slice33 ^= state.slice32;
        state.slice34 ^= state.slice7;
        state.slice34 |= state.slice15;
        state.slice34 = state.slice27 ^ state.slice34;
        state.slice35 ^= state.slice34;
        // slice35 has just been updated; its lanes are split by slice36 and each half is copied
        // twice: slice34 and slice27 get slice36 AND slice35, while slice7 and slice32 get slice36
        // AND NOT slice35. The four copies are modified separately in the stage built on slice85
        // and slice87. Example: slice36 = 1 and slice35 = 0 put 0 in slice34 and slice27 and 1 in
        // slice7 and slice32.
        state.slice34 = state.slice36 & state.slice35;
        state.slice27 = state.slice36 & state.slice35;
        state.slice7 = state.slice36 & ~state.slice35;
        state.slice32 = state.slice36 & ~state.slice35;
        // slice37, slice39, slice40, slice42, slice43 and finally slice45 form an XOR chain in
        // which each updated slice feeds the next; slice45 ends the chain and is the common mask
        // of the run of terms that follows.
        state.slice37 ^= state.slice38;
        state.slice39 ^= state.slice37;
        // The OR with slice41 followed by the XOR with slice41 leaves slice40 AND NOT slice41: a
        // lane with slice40 = 1 and slice41 = 1 goes to 1 and then 0, while slice40 = 1 and
        // slice41 = 0 stays 1. slice41 keeps its entry value until slice166 is XORed into it much
        // later.
        state.slice40 |= state.slice41;
        state.slice40 = state.slice41 ^ state.slice40;
        state.slice42 ^= state.slice40;
        state.slice43 ^= state.slice42;
        // slice44 is read here with its entry value; it changes only later, when slice111 is XORed
        // into it, after which it becomes the common mask of its own stage.
        state.slice43 &= ~state.slice44;
        state.slice43 = state.slice39 ^ state.slice43;
        state.slice45 ^= state.slice43;
        // From here most pairs of statements mask a slice with slice45 or NOT slice45, XOR in
        // another slice and often clear lanes with NOT slice49. slice43 is free for reuse because
        // its previous value has already been folded into slice45.
        state.slice43 = state.slice45 & state.slice46;
        state.slice43 = state.slice47 ^ state.slice43;
        state.slice39 = state.slice45 & state.slice48;
        state.slice39 = state.slice48 ^ state.slice39;
        state.slice39 &= ~state.slice49;
        state.slice39 = state.slice50 ^ state.slice39;
        // OR with slice51 sets slice39 to 1 in every lane where slice51 is 1, so the computed term
        // survives only in the remaining lanes; slice51 itself is updated by XOR only in the
        // slice164 stage.
        state.slice39 = state.slice51 | state.slice39;
        state.slice42 = state.slice45 & state.slice50;
        state.slice42 = state.slice52 ^ state.slice42;
        state.slice37 = state.slice45 & state.slice53;
        state.slice37 = state.slice53 ^ state.slice37;
        state.slice37 ^= state.slice49;
        state.slice39 = state.slice37 ^ state.slice39;
        // slice37 is scratch and is rebuilt several times in a row; each value is consumed, here
        // by the update of slice55, before the next rebuild overwrites it.
        state.slice37 = state.slice45 & ~state.slice50;
        state.slice37 = state.slice54 ^ state.slice37;
        state.slice37 ^= state.slice49;
        state.slice55 ^= state.slice37;
        state.slice37 = state.slice45 & ~state.slice47;
        state.slice37 = state.slice50 ^ state.slice37;
        state.slice38 = state.slice45 & ~state.slice48;
        state.slice38 = state.slice52 ^ state.slice38;
        state.slice31 = state.slice45 & ~state.slice54;
        state.slice31 = state.slice56 ^ state.slice31;
        // Unlike the neighbouring terms this one uses AND with slice49, not AND NOT, so it keeps
        // the term only in lanes where slice49 is 1.
        state.slice31 &= state.slice49;
        state.slice31 = state.slice46 ^ state.slice31;
        state.slice57 ^= state.slice31;
        // OR with slice58 forces lanes of slice57 to 1. slice58 is read with its entry value here
        // and in several terms below; it is updated by XOR only in the stage driven by slice134,
        // and reads after that update see the new value.
        state.slice57 |= state.slice58;
        state.slice31 = state.slice45 & state.slice48;
        state.slice31 = state.slice54 ^ state.slice31;
        state.slice31 &= ~state.slice49;
        state.slice31 = state.slice42 ^ state.slice31;
        state.slice59 ^= state.slice31;
        state.slice59 &= ~state.slice58;
        state.slice59 = state.slice55 ^ state.slice59;
        // slice60 is updated by XOR and, with slice61, slice62 and slice63, feeds a dense group of
        // masks; many of the temporaries made here are combined with slice44 and slice125 once
        // slice44 has been updated.
        state.slice60 ^= state.slice59;
        state.slice59 = state.slice61 & ~state.slice60;
        state.slice55 = state.slice62 & ~state.slice60;
        // slice31 and slice42 start equal, both slice61 AND slice55 with slice55 = slice62 AND NOT
        // slice60, and then receive different XORs, slice68 and slice60 XOR slice62 respectively.
        state.slice31 = state.slice61 & state.slice55;
        state.slice42 = state.slice61 & state.slice55;
        state.slice54 = state.slice63 & ~state.slice60;
        state.slice46 = state.slice60 & ~state.slice62;
        // slice46, still slice60 AND NOT slice62, is XORed into slice64 before the next statement
        // narrows it by slice61; swapping the two would change slice64.
        state.slice64 ^= state.slice46;
        state.slice46 = state.slice61 & state.slice46;
        state.slice46 = state.slice62 ^ state.slice46;
        state.slice56 = state.slice60 & state.slice65;
        // slice29 is reassigned twice in this group: first to slice60 XOR slice62, which the
        // following statements read, and then to slice60 AND slice63, which must come after the
        // last of those reads.
        state.slice29 = state.slice60 ^ state.slice62;
        state.slice30 = state.slice29 ^ state.slice61;
        state.slice26 = state.slice61 & state.slice29;
        state.slice26 = state.slice60 ^ state.slice26;
        state.slice42 = state.slice29 ^ state.slice42;
        state.slice25 = state.slice61 & state.slice29;
        state.slice25 = state.slice29 ^ state.slice25;
        state.slice66 = state.slice61 & ~state.slice29;
        state.slice67 = state.slice61 & state.slice60;
        state.slice67 = state.slice55 ^ state.slice67;
        // slice55 is overwritten only after the previous statement has read it as slice62 AND NOT
        // slice60.
        state.slice55 = state.slice61 & state.slice60;
        state.slice55 = state.slice29 ^ state.slice55;
        state.slice68 = state.slice62 | state.slice60;
        state.slice66 = state.slice68 ^ state.slice66;
        state.slice31 = state.slice68 ^ state.slice31;
        // With slice68 = slice62 OR slice60, slice68 AND NOT slice62 reduces to slice60 AND NOT
        // slice62; for slice60 = 1 and slice62 = 0 that is 1, and the next AND-NOT clears it in
        // lanes where slice61 is 1.
        state.slice69 = state.slice68 & ~state.slice62;
        state.slice69 = state.slice61 & ~state.slice69;
        state.slice69 = state.slice29 ^ state.slice69;
        state.slice29 = state.slice60 & state.slice63;
        state.slice70 = state.slice61 & state.slice60;
        state.slice71 = state.slice60 & state.slice62;
        state.slice72 = state.slice61 & ~state.slice71;
        state.slice72 = state.slice71 ^ state.slice72;
        state.slice73 = state.slice62 & ~state.slice71;
        state.slice59 = state.slice73 ^ state.slice59;
        // slice74 and slice75 both start as slice61 AND slice71; slice75 is XORed with slice60
        // straight away, while slice74 waits until slice44 is ready.
        state.slice74 = state.slice61 & state.slice71;
        state.slice75 = state.slice61 & state.slice71;
        state.slice75 = state.slice60 ^ state.slice75;
        state.slice76 = state.slice45 & ~state.slice53;
        state.slice76 = state.slice50 ^ state.slice76;
        // slice52 is XORed with slice45 in place; both following ORs with slice49 read this new
        // value, and slice52 is narrowed by NOT slice49 only after them.
        state.slice52 = state.slice52 ^ state.slice45;
        state.slice77 = state.slice52 | state.slice49;
        state.slice77 = state.slice43 ^ state.slice77;
        // slice43 is reassigned immediately after the previous statement read it, so the two must
        // keep this order.
        state.slice43 = state.slice52 | state.slice49;
        state.slice43 = state.slice76 ^ state.slice43;
        state.slice43 = state.slice51 | state.slice43;
        state.slice52 &= ~state.slice49;
        state.slice52 = state.slice38 ^ state.slice52;
        state.slice52 = state.slice51 | state.slice52;
        state.slice52 = state.slice77 ^ state.slice52;
        state.slice77 = state.slice45 & ~state.slice50;
        state.slice77 = state.slice53 ^ state.slice77;
        state.slice77 &= ~state.slice49;
        state.slice77 = state.slice37 ^ state.slice77;
        state.slice43 = state.slice77 ^ state.slice43;
        state.slice43 &= ~state.slice58;
        state.slice43 = state.slice52 ^ state.slice43;
        state.slice78 ^= state.slice43;
        // slice43 = slice78 OR slice2 and slice52 = slice78 AND NOT slice3 are not written again
        // for a long stretch: slice43 is next touched when slice0 is XORed into it in the slice158
        // stage, and slice52 when it is combined with slice66 in the slice168 stage.
        state.slice43 = state.slice78 | state.slice2;
        state.slice52 = state.slice78 & ~state.slice3;
        state.slice77 = state.slice45 & ~state.slice50;
        state.slice77 &= ~state.slice49;
        state.slice77 = state.slice38 ^ state.slice77;
        state.slice79 = state.slice77 ^ state.slice79;
        state.slice57 = state.slice79 ^ state.slice57;
        state.slice80 ^= state.slice57;
        // slice57's previous value has just been folded into slice80, so slice57 is reused for
        // (slice80 OR slice16) XOR slice20 and then split by slice18: slice79 gets slice18 AND NOT
        // slice57, and slice57 keeps only lanes where slice18 is 0. Example: slice18 = 1, slice57
        // = 0 give slice79 = 1 and slice57 = 0; slice18 = 0, slice57 = 1 give slice79 = 0 and
        // slice57 = 1.
        state.slice57 = state.slice80 | state.slice16;
        state.slice57 = state.slice20 ^ state.slice57;
        state.slice79 = state.slice18 & ~state.slice57;
        state.slice57 = state.slice57 & ~state.slice18;
        state.slice77 = state.slice19 & ~state.slice80;
        state.slice77 = state.slice10 ^ state.slice77;
        state.slice77 &= ~state.slice18;
        state.slice77 = state.slice80 ^ state.slice77;
        state.slice38 = state.slice80 | state.slice12;
        state.slice38 = state.slice23 ^ state.slice38;
        state.slice38 = state.slice18 & state.slice38;
        // slice17 AND NOT slice80, XORed with slice17, equals slice17 AND slice80; with slice17 =
        // 1 and slice80 = 1 the first step gives 0 and the XOR gives 1. That value goes into
        // slice14, and slice37 is then rebuilt as slice1 XOR (slice17 AND NOT slice80) for slice24
        // and slice38.
        state.slice37 = state.slice17 & ~state.slice80;
        state.slice37 = state.slice17 ^ state.slice37;
        state.slice14 = state.slice37 ^ state.slice14;
        state.slice37 = state.slice17 & ~state.slice80;
        state.slice37 = state.slice1 ^ state.slice37;
        state.slice24 = state.slice37 ^ state.slice24;
        state.slice38 = state.slice37 ^ state.slice38;
        state.slice37 = state.slice80 | state.slice1;
        state.slice37 = state.slice12 ^ state.slice37;
        state.slice37 &= ~state.slice18;
        state.slice53 = state.slice80 | state.slice23;
        state.slice53 = state.slice1 ^ state.slice53;
        state.slice76 = state.slice80 | state.slice19;
        state.slice76 = state.slice1 ^ state.slice76;
        state.slice81 = state.slice19 & ~state.slice80;
        state.slice81 = state.slice16 ^ state.slice81;
        state.slice81 = state.slice81 & state.slice18;
        state.slice82 = state.slice20 & ~state.slice80;
        state.slice82 = state.slice10 ^ state.slice82;
        state.slice82 = state.slice82 & ~state.slice18;
        // slice23 still holds slice16 AND slice17 here. Lane example slice80 = 0, slice16 = 1,
        // slice17 = 1: the OR gives 1 and the XOR with slice16 gives 0, which is folded into
        // slice79 before slice23 is narrowed by NOT slice18 and XORed with slice80.
        state.slice23 = state.slice80 | state.slice23;
        state.slice23 = state.slice16 ^ state.slice23;
        state.slice79 = state.slice23 ^ state.slice79;
        state.slice23 &= ~state.slice18;
        state.slice23 = state.slice80 ^ state.slice23;
        state.slice10 = state.slice80 | state.slice19;
        state.slice10 = state.slice16 ^ state.slice10;
        // slice83 must read slice10 before the next statement widens slice10 with OR slice18;
        // after that slice10 is XORed with slice53.
        state.slice83 = state.slice18 & state.slice10;
        state.slice10 = state.slice18 | state.slice10;
        state.slice10 = state.slice53 ^ state.slice10;
        state.slice12 = state.slice80 | state.slice12;
        state.slice12 = state.slice19 ^ state.slice12;
        state.slice37 = state.slice12 ^ state.slice37;
        state.slice83 = state.slice12 ^ state.slice83;
        // slice19, slice1 and slice21 are narrowed in place by NOT slice80 only after every
        // earlier read of their previous values in this group.
        state.slice19 &= ~state.slice80;
        state.slice82 = state.slice19 ^ state.slice82;
        state.slice22 = state.slice19 ^ state.slice22;
        state.slice1 &= ~state.slice80;
        state.slice1 = state.slice20 ^ state.slice1;
        state.slice1 &= ~state.slice18;
        state.slice1 = state.slice21 ^ state.slice1;
        state.slice21 &= ~state.slice80;
        state.slice57 = state.slice21 ^ state.slice57;
        // slice50 is narrowed in place only after its last read as a mask in the slice45 terms
        // above; slice84 then takes slice50 XORed into its entry value.
        state.slice50 = state.slice45 & state.slice50;
        state.slice50 &= ~state.slice49;
        state.slice84 = state.slice50 ^ state.slice84;
        state.slice84 = state.slice58 | state.slice84;
        state.slice84 = state.slice39 ^ state.slice84;
        // slice84 is folded into slice85 and immediately reused as scratch for slice86 AND
        // slice85. From here slice85, slice86, slice87, slice35 and slice36 drive the terms,
        // several of which finish the copies split by slice36 earlier.
        state.slice85 ^= state.slice84;
        state.slice84 = state.slice86 & state.slice85;
        state.slice39 = state.slice85 & ~state.slice35;
        // slice50 here and slice39 a few statements later both end up as slice36 AND slice85 AND
        // NOT slice35 and then receive different XORs. Example: slice36 = 1, slice85 = 1, slice35
        // = 0 gives 1 in both.
        state.slice50 = state.slice36 & state.slice39;
        state.slice34 = state.slice39 ^ state.slice34;
        state.slice21 = state.slice87 & state.slice34;
        state.slice20 = state.slice87 & state.slice34;
        state.slice19 = state.slice87 & ~state.slice34;
        state.slice19 = state.slice34 ^ state.slice19;
        state.slice39 = state.slice36 & state.slice39;
        state.slice12 = state.slice86 & ~state.slice85;
        state.slice12 &= state.slice88;
        state.slice53 = state.slice85 | state.slice35;
        state.slice7 = state.slice53 ^ state.slice7;
        state.slice89 = state.slice87 & state.slice7;
        state.slice90 = state.slice87 & ~state.slice7;
        state.slice90 = state.slice34 ^ state.slice90;
        // slice7 is cleared in lanes where slice87 is 1 only after the two previous statements
        // have read it.
        state.slice7 &= ~state.slice87;
        state.slice34 = state.slice87 & ~state.slice53;
        state.slice91 = state.slice36 & state.slice53;
        state.slice34 = state.slice91 ^ state.slice34;
        state.slice91 = state.slice53 ^ state.slice36;
        state.slice91 &= ~state.slice87;
        state.slice92 = state.slice36 & ~state.slice53;
        state.slice92 = state.slice35 ^ state.slice92;
        state.slice20 = state.slice92 ^ state.slice20;
        state.slice92 = state.slice53 & ~state.slice35;
        state.slice93 = state.slice92 ^ state.slice36;
        state.slice94 = state.slice87 & ~state.slice93;
        state.slice93 = state.slice87 & state.slice93;
        state.slice50 = state.slice92 ^ state.slice50;
        state.slice7 = state.slice50 ^ state.slice7;
        state.slice95 = state.slice50 ^ state.slice95;
        // slice92 is rebuilt after its earlier value has been used. slice86 AND NOT slice85 never
        // shares a 1 with slice85, so the XOR equals slice85 OR slice86, and slice92 ends as
        // slice88 AND NOT (slice85 OR slice86); for example slice88 = 1, slice85 = 0, slice86 = 0
        // gives 1.
        state.slice92 = state.slice86 & ~state.slice85;
        state.slice92 = state.slice85 ^ state.slice92;
        state.slice92 = state.slice88 & ~state.slice92;
        state.slice96 = state.slice86 & state.slice85;
        state.slice97 = state.slice35 & state.slice85;
        state.slice97 = state.slice36 & state.slice97;
        // slice98 = slice85 XOR slice35 is the common operand of the next terms; slice27 and
        // slice53 are rebuilt from it after their earlier values have been XORed onward.
        state.slice98 = state.slice85 ^ state.slice35;
        state.slice99 = state.slice36 & ~state.slice98;
        state.slice32 ^= state.slice98;
        state.slice32 ^= state.slice87;
        state.slice27 = state.slice98 ^ state.slice27;
        state.slice21 = state.slice27 ^ state.slice21;
        state.slice27 = state.slice36 & ~state.slice98;
        state.slice27 = state.slice53 ^ state.slice27;
        state.slice27 = state.slice87 & state.slice27;
        state.slice53 = state.slice36 & ~state.slice98;
        state.slice53 = state.slice98 ^ state.slice53;
        state.slice94 = state.slice53 ^ state.slice94;
        state.slice53 = state.slice35 & ~state.slice85;
        state.slice99 = state.slice53 ^ state.slice99;
        state.slice27 = state.slice99 ^ state.slice27;
        state.slice39 = state.slice53 ^ state.slice39;
        state.slice91 = state.slice39 ^ state.slice91;
        state.slice93 = state.slice39 ^ state.slice93;
        state.slice89 = state.slice39 ^ state.slice89;
        state.slice39 = state.slice36 & ~state.slice85;
        state.slice39 = state.slice87 & ~state.slice39;
        state.slice39 = state.slice97 ^ state.slice39;
        state.slice97 = state.slice88 & ~state.slice85;
        // slice100 is read with its entry value in the first statement before the third replaces
        // it. The result travels through slice103 into slice104, the common mask of the next
        // stage.
        state.slice53 = state.slice100 & ~state.slice40;
        state.slice53 = state.slice101 & ~state.slice53;
        state.slice100 = state.slice40 & state.slice100;
        state.slice100 = state.slice102 ^ state.slice100;
        state.slice53 = state.slice100 ^ state.slice53;
        state.slice103 ^= state.slice53;
        state.slice104 ^= state.slice103;
        // Most statements from here to the update of slice44 combine slice104 with slice11 and
        // slice110 and then mask with NOT slice8, slice107 or slice117. slice8, slice11 and
        // slice110 still hold their entry values throughout, since each is rewritten only later.
        state.slice105 &= ~state.slice104;
        state.slice105 = state.slice106 ^ state.slice105;
        state.slice105 = state.slice107 & ~state.slice105;
        state.slice106 = state.slice108 & ~state.slice104;
        state.slice106 = state.slice109 ^ state.slice106;
        state.slice106 = state.slice106 & state.slice107;
        state.slice103 = state.slice110 & state.slice104;
        state.slice103 &= ~state.slice8;
        // slice53 = slice11 AND slice104 feeds slice100 before being narrowed by slice110 in
        // place, so slice100 = slice110 AND slice11 AND slice104 AND NOT slice8.
        state.slice53 = state.slice11 & state.slice104;
        state.slice100 = state.slice110 & state.slice53;
        state.slice100 &= ~state.slice8;
        state.slice53 = state.slice110 & state.slice53;
        state.slice111 |= state.slice104;
        state.slice111 = state.slice112 ^ state.slice111;
        state.slice113 |= state.slice104;
        state.slice113 = state.slice114 ^ state.slice113;
        state.slice115 &= ~state.slice104;
        state.slice115 = state.slice116 ^ state.slice115;
        state.slice115 = state.slice107 & ~state.slice115;
        state.slice115 = state.slice111 ^ state.slice115;
        // slice114 and slice116 both start as slice110 AND slice11 AND NOT slice104. The OR in
        // place with slice104 then turns slice111 into slice11 OR slice104, because (slice11 AND
        // NOT slice104) OR slice104 is slice11 OR slice104; with slice11 = 0 and slice104 = 1 it
        // goes from 0 to 1.
        state.slice111 = state.slice11 & ~state.slice104;
        state.slice116 = state.slice110 & state.slice111;
        state.slice114 = state.slice110 & state.slice111;
        state.slice53 = state.slice111 ^ state.slice53;
        state.slice53 &= ~state.slice8;
        state.slice111 |= state.slice104;
        // slice112 and slice111 both take slice110 AND (slice11 OR slice104); slice111 is then
        // XORed with slice104 and folded into slice103 before being rebuilt as slice104 AND NOT
        // slice11.
        state.slice112 = state.slice110 & state.slice111;
        state.slice111 = state.slice110 & state.slice111;
        state.slice111 = state.slice104 ^ state.slice111;
        state.slice103 = state.slice111 ^ state.slice103;
        state.slice111 = state.slice104 & ~state.slice11;
        state.slice116 = state.slice111 ^ state.slice116;
        state.slice116 &= state.slice8;
        state.slice116 = state.slice104 ^ state.slice116;
        state.slice116 &= state.slice117;
        state.slice102 = state.slice110 & ~state.slice111;
        state.slice40 = state.slice111 & ~state.slice8;
        state.slice101 = state.slice104 & ~state.slice111;
        state.slice99 = state.slice110 & ~state.slice101;
        state.slice98 = state.slice110 & ~state.slice111;
        state.slice98 = state.slice111 ^ state.slice98;
        state.slice118 = state.slice8 & ~state.slice98;
        state.slice118 = state.slice98 ^ state.slice118;
        state.slice118 &= state.slice117;
        state.slice40 = state.slice98 ^ state.slice40;
        state.slice119 = state.slice111 ^ state.slice119;
        state.slice119 = state.slice117 & ~state.slice119;
        state.slice119 = state.slice40 ^ state.slice119;
        state.slice119 = state.slice120 & ~state.slice119;
        // slice40 = slice11 OR slice104 is read by the next statement before being replaced with
        // slice110 AND NOT slice40, so slice111 keeps the OR form widened by slice8.
        state.slice40 = state.slice11 | state.slice104;
        state.slice111 = state.slice40 | state.slice8;
        state.slice40 = state.slice110 & ~state.slice40;
        state.slice40 = state.slice11 ^ state.slice40;
        state.slice98 = state.slice40 & ~state.slice8;
        state.slice98 = state.slice11 ^ state.slice98;
        state.slice98 = state.slice117 & ~state.slice98;
        state.slice121 = state.slice110 & state.slice104;
        state.slice121 = state.slice101 ^ state.slice121;
        // slice101 must take slice121 XOR slice8 before slice121 is widened by OR slice8 in the
        // next statement.
        state.slice101 = state.slice121 ^ state.slice8;
        state.slice121 = state.slice121 | state.slice8;
        state.slice122 = state.slice110 & state.slice104;
        state.slice122 = state.slice11 ^ state.slice122;
        state.slice111 = state.slice122 ^ state.slice111;
        state.slice111 = state.slice117 & ~state.slice111;
        state.slice123 &= ~state.slice104;
        state.slice123 = state.slice124 ^ state.slice123;
        // slice124 was read with its entry value just above and is reused as slice11 XOR slice104,
        // which several following terms and the later rewrite of slice110 read.
        state.slice124 = state.slice11 ^ state.slice104;
        state.slice122 = state.slice110 & ~state.slice124;
        state.slice122 = state.slice8 & state.slice122;
        state.slice122 = state.slice104 ^ state.slice122;
        state.slice122 = state.slice117 & ~state.slice122;
        state.slice122 = state.slice101 ^ state.slice122;
        state.slice101 = state.slice124 & ~state.slice8;
        state.slice101 = state.slice40 ^ state.slice101;
        state.slice101 &= state.slice117;
        state.slice101 = state.slice100 ^ state.slice101;
        state.slice101 = state.slice120 & ~state.slice101;
        state.slice99 = state.slice124 ^ state.slice99;
        state.slice121 = state.slice99 ^ state.slice121;
        state.slice116 = state.slice121 ^ state.slice116;
        state.slice102 = state.slice124 ^ state.slice102;
        state.slice111 = state.slice102 ^ state.slice111;
        state.slice111 &= state.slice120;
        state.slice111 = state.slice122 ^ state.slice111;
        // slice44 is updated by XOR with the result of the slice104 stage and becomes the common
        // mask for the terms that follow, most of which also use slice125, slice60, slice63 and
        // slice33.
        state.slice44 ^= state.slice111;
        state.slice46 |= state.slice44;
        state.slice46 = state.slice64 ^ state.slice46;
        state.slice46 &= state.slice125;
        state.slice74 |= state.slice44;
        state.slice74 = state.slice42 ^ state.slice74;
        state.slice42 = state.slice44 | state.slice30;
        state.slice42 = state.slice75 ^ state.slice42;
        state.slice42 = state.slice125 & ~state.slice42;
        state.slice73 |= state.slice44;
        state.slice73 = state.slice59 ^ state.slice73;
        state.slice68 |= state.slice44;
        state.slice68 = state.slice64 ^ state.slice68;
        state.slice68 = state.slice125 & ~state.slice68;
        state.slice68 = state.slice73 ^ state.slice68;
        state.slice73 = state.slice55 & ~state.slice44;
        state.slice73 = state.slice69 ^ state.slice73;
        state.slice42 = state.slice73 ^ state.slice42;
        // slice126 is updated from its entry value: lanes where slice44 is 1 are cleared, slice63
        // is XORed in, and the OR with slice60 sets every lane where slice60 is 1.
        state.slice126 &= ~state.slice44;
        state.slice126 = state.slice63 ^ state.slice126;
        state.slice126 = state.slice60 | state.slice126;
        state.slice73 = state.slice44 | state.slice63;
        state.slice73 = state.slice65 ^ state.slice73;
        state.slice73 = state.slice60 & state.slice73;
        state.slice59 |= state.slice44;
        state.slice59 = state.slice72 ^ state.slice59;
        state.slice59 = state.slice125 & state.slice59;
        state.slice72 = state.slice127 & ~state.slice44;
        state.slice72 = state.slice63 ^ state.slice72;
        state.slice25 |= state.slice44;
        state.slice25 = state.slice30 ^ state.slice25;
        state.slice128 |= state.slice44;
        state.slice128 = state.slice65 ^ state.slice128;
        state.slice29 = state.slice128 ^ state.slice29;
        state.slice29 = state.slice33 & ~state.slice29;
        state.slice30 = state.slice44 | state.slice129;
        state.slice30 = state.slice130 ^ state.slice30;
        state.slice54 = state.slice30 ^ state.slice54;
        state.slice54 = state.slice33 & ~state.slice54;
        state.slice56 = state.slice30 ^ state.slice56;
        state.slice30 = state.slice31 ^ state.slice44;
        state.slice30 = state.slice125 & ~state.slice30;
        state.slice30 = state.slice31 ^ state.slice30;
        state.slice31 = state.slice44 | state.slice63;
        state.slice31 = state.slice17 ^ state.slice31;
        state.slice130 = state.slice31 & ~state.slice60;
        state.slice130 = state.slice17 ^ state.slice130;
        state.slice130 = state.slice33 & state.slice130;
        state.slice126 = state.slice31 ^ state.slice126;
        state.slice54 = state.slice126 ^ state.slice54;
        // slice126 keeps the lanes of slice54 where slice131 is 1, then slice54 is widened by OR
        // with slice131; the AND has to come first because it needs slice54 before the OR.
        // Example: slice54 = 1, slice131 = 0 gives slice126 = 0 and slice54 = 1. A similar split
        // by slice131 is applied to slice29 and slice127 a few statements later.
        state.slice126 = state.slice54 & state.slice131;
        state.slice54 |= state.slice131;
        state.slice70 = state.slice70 & state.slice44;
        state.slice70 = state.slice125 & ~state.slice70;
        state.slice70 = state.slice74 ^ state.slice70;
        state.slice127 &= ~state.slice44;
        state.slice127 = state.slice129 ^ state.slice127;
        state.slice127 = state.slice60 | state.slice127;
        state.slice127 = state.slice72 ^ state.slice127;
        state.slice29 = state.slice127 ^ state.slice29;
        state.slice127 = state.slice131 | state.slice29;
        state.slice29 &= state.slice131;
        state.slice72 = state.slice44 | state.slice63;
        state.slice72 = state.slice63 ^ state.slice72;
        state.slice63 = state.slice72 | state.slice60;
        state.slice63 = state.slice128 ^ state.slice63;
        state.slice130 = state.slice63 ^ state.slice130;
        state.slice126 = state.slice130 ^ state.slice126;
        // slice132 absorbs this stage's result by XOR into its entry value; the new slice132 later
        // masks terms built from slice161 and slice165.
        state.slice132 = state.slice126 ^ state.slice132;
        state.slice54 = state.slice130 ^ state.slice54;
        state.slice15 = state.slice54 ^ state.slice15;
        state.slice73 = state.slice72 ^ state.slice73;
        state.slice73 = state.slice33 & ~state.slice73;
        state.slice73 = state.slice56 ^ state.slice73;
        state.slice127 = state.slice73 ^ state.slice127;
        state.slice133 = state.slice127 ^ state.slice133;
        state.slice29 = state.slice73 ^ state.slice29;
        // slice110 still has its entry value when XORed into slice29; slice110 is reassigned only
        // in the next stage.
        state.slice29 ^= state.slice110;
        state.slice71 = state.slice44 & ~state.slice71;
        state.slice71 = state.slice55 ^ state.slice71;
        state.slice46 = state.slice71 ^ state.slice46;
        state.slice67 &= ~state.slice44;
        state.slice67 = state.slice66 ^ state.slice67;
        state.slice67 = state.slice125 & ~state.slice67;
        state.slice55 = state.slice44 | state.slice55;
        state.slice55 = state.slice61 ^ state.slice55;
        state.slice59 = state.slice55 ^ state.slice59;
        state.slice26 &= ~state.slice44;
        state.slice26 = state.slice125 & ~state.slice26;
        state.slice26 = state.slice25 ^ state.slice26;
        state.slice112 = state.slice124 ^ state.slice112;
        state.slice53 = state.slice112 ^ state.slice53;
        state.slice98 = state.slice53 ^ state.slice98;
        state.slice101 = state.slice98 ^ state.slice101;
        // slice134 is updated by XOR and becomes the common mask of the next stage together with
        // slice137, slice136, slice16, slice18 and slice36.
        state.slice134 = state.slice101 ^ state.slice134;
        state.slice135 = state.slice134 ^ state.slice135;
        state.slice135 &= ~state.slice136;
        state.slice101 = state.slice137 & ~state.slice134;
        state.slice101 = state.slice134 ^ state.slice101;
        state.slice101 = state.slice16 & state.slice101;
        state.slice98 = state.slice137 & ~state.slice134;
        state.slice53 = state.slice18 ^ state.slice134;
        state.slice112 = state.slice137 & ~state.slice53;
        state.slice25 = state.slice137 & state.slice134;
        state.slice55 = state.slice16 & ~state.slice134;
        state.slice66 = state.slice18 | state.slice134;
        state.slice135 = state.slice66 ^ state.slice135;
        state.slice135 = state.slice16 & state.slice135;
        state.slice71 = state.slice66 & ~state.slice136;
        state.slice73 = state.slice66 ^ state.slice137;
        state.slice127 = state.slice137 & state.slice66;
        state.slice112 = state.slice66 ^ state.slice112;
        state.slice112 = state.slice136 & ~state.slice112;
        state.slice56 = state.slice137 & state.slice66;
        state.slice56 = state.slice134 ^ state.slice56;
        state.slice56 |= state.slice136;
        state.slice56 = state.slice73 ^ state.slice56;
        state.slice73 = state.slice137 & ~state.slice66;
        state.slice73 &= ~state.slice136;
        // slice66 = slice18 OR slice134 is read by the terms above and only then narrowed by NOT
        // slice134, leaving slice18 AND NOT slice134; for slice18 = 1 and slice134 = 1 that
        // changes 1 to 0.
        state.slice66 &= ~state.slice134;
        state.slice98 = state.slice66 ^ state.slice98;
        state.slice72 = state.slice136 | state.slice98;
        state.slice138 = state.slice98 ^ state.slice138;
        state.slice138 = state.slice16 & state.slice138;
        state.slice98 = state.slice134 & state.slice18;
        state.slice139 = state.slice98 ^ state.slice139;
        state.slice139 &= ~state.slice136;
        state.slice139 = state.slice66 ^ state.slice139;
        state.slice127 = state.slice98 ^ state.slice127;
        state.slice66 = state.slice136 | state.slice127;
        state.slice140 = state.slice98 ^ state.slice140;
        state.slice54 = state.slice140 & ~state.slice136;
        state.slice130 = state.slice136 | state.slice140;
        state.slice130 = state.slice16 & ~state.slice130;
        state.slice130 = state.slice139 ^ state.slice130;
        state.slice130 = state.slice36 & ~state.slice130;
        state.slice139 = state.slice140 & ~state.slice136;
        state.slice139 = state.slice98 ^ state.slice139;
        state.slice140 &= ~state.slice136;
        state.slice140 = state.slice127 ^ state.slice140;
        state.slice140 = state.slice16 & state.slice140;
        state.slice140 = state.slice112 ^ state.slice140;
        state.slice140 = state.slice36 & ~state.slice140;
        state.slice112 = state.slice137 & state.slice98;
        state.slice112 = state.slice98 ^ state.slice112;
        state.slice25 = state.slice98 ^ state.slice25;
        state.slice72 = state.slice25 ^ state.slice72;
        state.slice55 = state.slice72 ^ state.slice55;
        state.slice140 = state.slice55 ^ state.slice140;
        // slice58 is updated here by XOR; reads of slice58 before this point saw its entry value
        // and those after see the new one.
        state.slice58 = state.slice140 ^ state.slice58;
        state.slice98 = state.slice98 ^ state.slice137;
        state.slice54 = state.slice98 ^ state.slice54;
        state.slice54 = state.slice16 & ~state.slice54;
        state.slice54 = state.slice56 ^ state.slice54;
        state.slice56 = state.slice98 & ~state.slice136;
        state.slice56 = state.slice112 ^ state.slice56;
        state.slice56 = state.slice16 & state.slice56;
        state.slice56 = state.slice139 ^ state.slice56;
        state.slice56 = state.slice36 & ~state.slice56;
        state.slice56 = state.slice54 ^ state.slice56;
        // slice11 is updated by XOR at this point. Every earlier read, including all of the
        // slice104 stage, saw its entry value, while the slice22 and slice9 terms later see the
        // updated slice11.
        state.slice11 = state.slice56 ^ state.slice11;
        state.slice71 = state.slice98 ^ state.slice71;
        state.slice135 = state.slice71 ^ state.slice135;
        state.slice130 = state.slice135 ^ state.slice130;
        state.slice141 = state.slice130 ^ state.slice141;
        state.slice130 = state.slice134 & ~state.slice18;
        state.slice135 = state.slice137 & state.slice130;
        state.slice135 = state.slice18 ^ state.slice135;
        state.slice73 = state.slice135 ^ state.slice73;
        state.slice138 = state.slice73 ^ state.slice138;
        state.slice138 = state.slice36 & state.slice138;
        state.slice130 = state.slice137 & state.slice130;
        state.slice130 = state.slice53 ^ state.slice130;
        state.slice66 = state.slice130 ^ state.slice66;
        state.slice101 = state.slice66 ^ state.slice101;
        state.slice138 = state.slice101 ^ state.slice138;
        // slice142 absorbs the stage result; together with slice163 and slice167 it drives a later
        // group of terms.
        state.slice142 = state.slice138 ^ state.slice142;
        // slice110 is rewritten only now, after its last read with the entry value, as slice124
        // XOR slice110 XOR slice8, where slice8 still holds its entry value.
        state.slice110 = state.slice124 ^ state.slice110;
        state.slice110 = state.slice110 ^ state.slice8;
        state.slice118 = state.slice110 ^ state.slice118;
        state.slice119 = state.slice118 ^ state.slice119;
        // slice143 is updated by XOR and then used, mostly with slice125, slice61 and slice158, to
        // build the slice161 and slice162 updates.
        state.slice143 ^= state.slice119;
        state.slice144 &= ~state.slice143;
        state.slice144 = state.slice61 ^ state.slice144;
        // The slice104 terms resume with slice145 to slice153. slice145 is read with its entry
        // value in the first statement and only then replaced by slice104 AND NOT slice145.
        state.slice119 = state.slice104 | state.slice145;
        state.slice119 = state.slice146 ^ state.slice119;
        state.slice119 = state.slice107 & ~state.slice119;
        state.slice119 = state.slice113 ^ state.slice119;
        state.slice119 &= ~state.slice147;
        state.slice145 = state.slice104 & ~state.slice145;
        state.slice148 &= ~state.slice104;
        state.slice148 = state.slice107 & ~state.slice148;
        state.slice148 = state.slice123 ^ state.slice148;
        state.slice123 = state.slice104 & ~state.slice149;
        state.slice123 = state.slice108 ^ state.slice123;
        state.slice123 = state.slice107 & ~state.slice123;
        state.slice150 &= ~state.slice104;
        state.slice105 = state.slice150 ^ state.slice105;
        state.slice105 = state.slice147 | state.slice105;
        state.slice151 |= state.slice104;
        state.slice151 = state.slice152 ^ state.slice151;
        state.slice153 = state.slice151 ^ state.slice153;
        state.slice119 = state.slice153 ^ state.slice119;
        // slice154 is updated and masks the slice16 and slice80 terms left pending from earlier,
        // which in turn feed slice49, slice155 and slice156.
        state.slice154 ^= state.slice119;
        state.slice24 &= ~state.slice154;
        state.slice24 = state.slice57 ^ state.slice24;
        state.slice24 = state.slice131 | state.slice24;
        state.slice37 &= ~state.slice154;
        state.slice37 = state.slice79 ^ state.slice37;
        state.slice1 = state.slice154 | state.slice1;
        state.slice1 = state.slice38 ^ state.slice1;
        state.slice24 = state.slice1 ^ state.slice24;
        // After slice49 is updated it is compared with slice58 lane by lane, and two pairs
        // coincide: slice1 and slice38 both equal slice49 AND NOT slice58, and slice57 and
        // slice119 both equal slice58 AND NOT slice49. Example: slice49 = 1, slice58 = 0 gives
        // slice24 = 1, slice1 = slice38 = 1, slice79 = 0, slice57 = slice119 = 0 and slice153 = 1.
        state.slice49 ^= state.slice24;
        state.slice24 = state.slice49 | state.slice58;
        state.slice1 = state.slice24 & ~state.slice58;
        state.slice38 = state.slice49 & ~state.slice58;
        state.slice79 = state.slice49 & state.slice58;
        state.slice57 = state.slice58 & ~state.slice79;
        state.slice119 = state.slice58 & ~state.slice49;
        state.slice153 = state.slice49 ^ state.slice58;
        state.slice151 = state.slice154 | state.slice76;
        state.slice151 = state.slice76 ^ state.slice151;
        state.slice151 = state.slice131 | state.slice151;
        state.slice151 = state.slice37 ^ state.slice151;
        state.slice155 ^= state.slice151;
        state.slice14 &= ~state.slice154;
        state.slice14 = state.slice23 ^ state.slice14;
        state.slice14 = state.slice131 | state.slice14;
        state.slice81 = state.slice154 | state.slice81;
        state.slice81 = state.slice83 ^ state.slice81;
        state.slice22 = state.slice154 | state.slice22;
        state.slice22 = state.slice82 ^ state.slice22;
        state.slice22 &= ~state.slice131;
        state.slice22 = state.slice81 ^ state.slice22;
        // slice120 still holds its entry value here; it is rewritten only at the very end of the
        // method, after its last read.
        state.slice22 ^= state.slice120;
        state.slice81 = state.slice22 & state.slice29;
        state.slice82 = state.slice29 ^ state.slice22;
        state.slice82 = state.slice11 & ~state.slice82;
        state.slice77 &= ~state.slice154;
        state.slice77 = state.slice10 ^ state.slice77;
        state.slice14 = state.slice77 ^ state.slice14;
        state.slice156 ^= state.slice14;
        // slice14 = slice156 AND NOT slice58; slice77 takes the same value and XORs slice58, which
        // gives slice156 OR slice58 since the two terms never share a 1; slice10 = slice156 AND
        // slice58. Example slice156 = 0, slice58 = 1: slice14 = 0, slice77 = 1, slice10 = 0.
        state.slice14 = state.slice156 & ~state.slice58;
        state.slice77 = state.slice156 & ~state.slice58;
        state.slice77 = state.slice58 ^ state.slice77;
        state.slice10 = state.slice156 & state.slice58;
        state.slice157 |= state.slice104;
        state.slice157 = state.slice149 ^ state.slice157;
        state.slice106 = state.slice157 ^ state.slice106;
        state.slice105 = state.slice106 ^ state.slice105;
        // slice158 is updated by XOR and becomes the common mask of the next stage, combined
        // mostly with slice2, slice3, slice78, slice61, slice125, slice143 and slice160.
        state.slice158 ^= state.slice105;
        state.slice105 = state.slice2 & ~state.slice158;
        state.slice105 = state.slice78 | state.slice105;
        state.slice106 = state.slice2 & state.slice158;
        state.slice6 ^= state.slice158;
        state.slice6 = state.slice78 & state.slice6;
        state.slice157 = state.slice158 ^ state.slice125;
        state.slice157 = state.slice157 ^ state.slice143;
        state.slice149 = state.slice61 ^ state.slice158;
        state.slice83 = state.slice125 & ~state.slice149;
        state.slice149 = state.slice149 ^ state.slice125;
        state.slice23 = state.slice125 & ~state.slice158;
        state.slice23 = state.slice158 ^ state.slice23;
        state.slice151 = state.slice143 & state.slice158;
        // slice37 = slice3 OR slice158, and slice76 and slice150 both take slice2 AND NOT slice37
        // before each is combined differently further on. Example: slice2 = 1, slice3 = 0,
        // slice158 = 0 gives slice37 = 0 and 1 in both.
        state.slice37 = state.slice3 | state.slice158;
        state.slice76 = state.slice2 & ~state.slice37;
        state.slice150 = state.slice2 & ~state.slice37;
        state.slice108 = state.slice125 & ~state.slice158;
        state.slice113 = state.slice61 & ~state.slice158;
        state.slice146 = state.slice125 & state.slice113;
        state.slice146 = state.slice143 | state.slice146;
        state.slice118 = state.slice125 & ~state.slice113;
        state.slice110 = state.slice125 & state.slice113;
        state.slice110 = state.slice113 ^ state.slice110;
        state.slice110 = state.slice143 & state.slice110;
        state.slice110 = state.slice2 | state.slice110;
        state.slice113 = state.slice158 | state.slice113;
        state.slice124 = state.slice113 ^ state.slice125;
        state.slice124 = state.slice143 & state.slice124;
        state.slice83 = state.slice113 ^ state.slice83;
        state.slice113 = state.slice2 & state.slice158;
        state.slice113 = state.slice37 ^ state.slice113;
        state.slice138 = state.slice3 & state.slice158;
        state.slice138 = state.slice2 & state.slice138;
        state.slice138 = state.slice158 ^ state.slice138;
        state.slice101 = state.slice3 ^ state.slice158;
        state.slice66 = state.slice2 & state.slice101;
        state.slice66 = state.slice158 ^ state.slice66;
        state.slice130 = state.slice78 & ~state.slice66;
        state.slice66 = state.slice78 | state.slice66;
        state.slice53 = state.slice2 & ~state.slice101;
        state.slice73 = state.slice53 & ~state.slice78;
        state.slice53 &= ~state.slice78;
        state.slice53 = state.slice138 ^ state.slice53;
        state.slice138 = state.slice3 & ~state.slice158;
        state.slice135 = state.slice158 | state.slice138;
        state.slice71 = state.slice2 & state.slice135;
        state.slice5 ^= state.slice135;
        state.slice135 = state.slice2 & ~state.slice138;
        state.slice135 = state.slice101 ^ state.slice135;
        state.slice4 = state.slice138 ^ state.slice4;
        state.slice101 = state.slice4 & ~state.slice78;
        state.slice101 = state.slice135 ^ state.slice101;
        state.slice4 ^= state.slice78;
        state.slice150 = state.slice138 ^ state.slice150;
        state.slice135 = state.slice150 & ~state.slice78;
        state.slice135 = state.slice113 ^ state.slice135;
        state.slice150 &= ~state.slice78;
        // slice113 and slice138 both take slice2 AND NOT slice138; the first statement must read
        // slice138 before the second overwrites it with the same expression.
        state.slice113 = state.slice2 & ~state.slice138;
        state.slice138 = state.slice2 & ~state.slice138;
        state.slice138 = state.slice37 ^ state.slice138;
        state.slice138 = state.slice78 | state.slice138;
        state.slice138 = state.slice5 ^ state.slice138;
        state.slice37 = state.slice158 & ~state.slice3;
        state.slice98 = state.slice158 & ~state.slice37;
        // slice0 still holds slice2 AND slice3 from the start of the round, so it becomes (slice2
        // AND slice3) XOR slice98, where slice98 = slice158 AND NOT (slice158 AND NOT slice3),
        // that is slice158 AND slice3. The next two statements read it before slice0 is reused
        // much later for slice163 OR slice167.
        state.slice0 ^= state.slice98;
        state.slice43 = state.slice0 ^ state.slice43;
        state.slice105 = state.slice0 ^ state.slice105;
        state.slice66 = state.slice98 ^ state.slice66;
        state.slice106 = state.slice98 ^ state.slice106;
        state.slice130 = state.slice106 ^ state.slice130;
        state.slice106 = state.slice78 | state.slice106;
        state.slice71 = state.slice37 ^ state.slice71;
        state.slice73 = state.slice71 ^ state.slice73;
        state.slice71 = state.slice2 & state.slice37;
        state.slice71 = state.slice71 & ~state.slice78;
        state.slice71 = state.slice76 ^ state.slice71;
        state.slice113 = state.slice37 ^ state.slice113;
        state.slice150 = state.slice113 ^ state.slice150;
        state.slice6 = state.slice113 ^ state.slice6;
        state.slice113 = state.slice2 & ~state.slice158;
        state.slice113 = state.slice158 ^ state.slice113;
        state.slice113 = state.slice78 & ~state.slice113;
        state.slice113 = state.slice5 ^ state.slice113;
        // slice5 is reassigned as slice61 AND slice158 only after the two statements above have
        // read its earlier value.
        state.slice5 = state.slice61 & state.slice158;
        state.slice37 = state.slice125 & state.slice5;
        state.slice159 = state.slice5 ^ state.slice159;
        state.slice159 &= ~state.slice143;
        state.slice159 = state.slice83 ^ state.slice159;
        state.slice159 &= ~state.slice2;
        state.slice118 = state.slice5 ^ state.slice118;
        state.slice118 &= ~state.slice2;
        state.slice5 = state.slice158 | state.slice61;
        state.slice108 = state.slice5 ^ state.slice108;
        state.slice108 |= state.slice143;
        state.slice108 = state.slice23 ^ state.slice108;
        state.slice83 = state.slice5 | state.slice2;
        state.slice83 = state.slice37 ^ state.slice83;
        state.slice83 &= ~state.slice160;
        state.slice37 = state.slice158 & ~state.slice61;
        state.slice76 = state.slice125 & ~state.slice37;
        state.slice76 = state.slice5 ^ state.slice76;
        state.slice118 = state.slice76 ^ state.slice118;
        state.slice118 |= state.slice160;
        state.slice124 = state.slice76 ^ state.slice124;
        state.slice110 = state.slice124 ^ state.slice110;
        state.slice124 = state.slice125 & ~state.slice37;
        state.slice76 = state.slice143 & ~state.slice124;
        state.slice76 = state.slice23 ^ state.slice76;
        state.slice76 &= ~state.slice2;
        state.slice124 &= ~state.slice143;
        state.slice124 = state.slice149 ^ state.slice124;
        state.slice76 = state.slice124 ^ state.slice76;
        state.slice83 = state.slice76 ^ state.slice83;
        // slice161 absorbs the stage result; slice83 is then rebuilt from scratch for the slice162
        // path.
        state.slice161 ^= state.slice83;
        state.slice83 = state.slice125 & state.slice37;
        state.slice83 = state.slice2 | state.slice83;
        state.slice83 = state.slice144 ^ state.slice83;
        state.slice83 = state.slice160 | state.slice83;
        state.slice37 = state.slice125 & state.slice37;
        state.slice37 = state.slice61 ^ state.slice37;
        state.slice144 = state.slice143 & ~state.slice37;
        state.slice144 = state.slice61 ^ state.slice144;
        state.slice144 = state.slice2 | state.slice144;
        state.slice144 = state.slice157 ^ state.slice144;
        state.slice83 = state.slice144 ^ state.slice83;
        // slice8 still has its entry value when XORed into slice83; slice83 afterwards serves as a
        // lane mask in the slice22, slice29 and slice67 terms.
        state.slice83 ^= state.slice8;
        state.slice151 = state.slice37 ^ state.slice151;
        state.slice151 &= ~state.slice2;
        state.slice151 = state.slice108 ^ state.slice151;
        state.slice151 = state.slice160 | state.slice151;
        state.slice151 = state.slice110 ^ state.slice151;
        state.slice162 ^= state.slice151;
        // slice151 = slice156 AND NOT slice162, and the OR with slice15 then sets every lane where
        // slice15 is 1; slice15 was updated by XOR in the slice44 stage.
        state.slice151 = state.slice156 & ~state.slice162;
        state.slice151 = state.slice15 | state.slice151;
        state.slice110 = state.slice125 & ~state.slice158;
        state.slice110 = state.slice61 ^ state.slice110;
        state.slice146 = state.slice110 ^ state.slice146;
        state.slice159 = state.slice146 ^ state.slice159;
        state.slice118 = state.slice159 ^ state.slice118;
        state.slice163 = state.slice118 ^ state.slice163;
        // slice118 = slice142 OR slice163 is held until slice163 OR slice167 is XORed into it in
        // the slice167 terms.
        state.slice118 = state.slice142 | state.slice163;
        state.slice152 = state.slice104 & ~state.slice152;
        state.slice123 = state.slice152 ^ state.slice123;
        state.slice123 = state.slice147 | state.slice123;
        state.slice123 = state.slice148 ^ state.slice123;
        // slice164 is updated and masks the terms left pending from the slice85 and slice87 stage,
        // which produce slice28, slice51, slice109 and slice165.
        state.slice164 ^= state.slice123;
        state.slice50 = state.slice164 & ~state.slice50;
        state.slice50 = state.slice93 ^ state.slice50;
        state.slice19 = state.slice164 & state.slice19;
        state.slice19 = state.slice32 ^ state.slice19;
        state.slice21 = state.slice164 & ~state.slice21;
        state.slice21 = state.slice39 ^ state.slice21;
        state.slice21 |= state.slice136;
        state.slice21 = state.slice19 ^ state.slice21;
        state.slice28 ^= state.slice21;
        state.slice95 = state.slice164 & state.slice95;
        state.slice95 = state.slice20 ^ state.slice95;
        state.slice95 &= ~state.slice136;
        state.slice27 = state.slice164 & state.slice27;
        state.slice27 = state.slice7 ^ state.slice27;
        state.slice27 |= state.slice136;
        state.slice7 = state.slice164 & ~state.slice94;
        state.slice7 = state.slice94 ^ state.slice7;
        state.slice7 &= ~state.slice136;
        state.slice7 = state.slice50 ^ state.slice7;
        state.slice51 ^= state.slice7;
        state.slice7 = state.slice51 & ~state.slice58;
        state.slice50 = state.slice153 ^ state.slice51;
        state.slice92 = state.slice164 & state.slice92;
        state.slice89 = state.slice164 & ~state.slice89;
        state.slice89 = state.slice90 ^ state.slice89;
        state.slice27 = state.slice89 ^ state.slice27;
        state.slice109 ^= state.slice27;
        state.slice34 = state.slice164 & ~state.slice34;
        state.slice34 = state.slice91 ^ state.slice34;
        state.slice95 = state.slice34 ^ state.slice95;
        state.slice165 ^= state.slice95;
        // Several terms here coincide by algebra: slice34, slice90 and slice19 are all slice155 OR
        // slice165; slice20 = slice165 AND NOT (slice165 AND NOT slice161) = slice161 AND
        // slice165, equal to slice27; and slice93 = slice165 OR (slice161 AND NOT slice165) =
        // slice161 OR slice165, equal to slice39. Example slice161 = 1, slice165 = 0: slice95 = 1,
        // slice27 = slice20 = 0, slice39 = slice93 = 1.
        state.slice95 = state.slice161 ^ state.slice165;
        state.slice34 = state.slice155 | state.slice165;
        state.slice91 = state.slice165 & ~state.slice155;
        state.slice27 = state.slice161 & state.slice165;
        state.slice89 = state.slice132 & state.slice27;
        state.slice90 = state.slice155 | state.slice165;
        state.slice94 = state.slice165 & ~state.slice161;
        state.slice20 = state.slice165 & ~state.slice94;
        state.slice21 = state.slice132 & state.slice165;
        state.slice19 = state.slice155 | state.slice165;
        state.slice39 = state.slice161 | state.slice165;
        state.slice32 = state.slice161 & ~state.slice165;
        state.slice93 = state.slice165 | state.slice32;
        // slice166 is rebuilt from its entry value as slice104 AND NOT slice166, narrowed by
        // slice107 and finally XORed into slice41, which then masks the slice67, slice68, slice30
        // and slice59 updates.
        state.slice166 = state.slice104 & ~state.slice166;
        state.slice166 &= state.slice107;
        state.slice166 = state.slice145 ^ state.slice166;
        state.slice166 = state.slice147 | state.slice166;
        state.slice166 = state.slice115 ^ state.slice166;
        state.slice41 ^= state.slice166;
        state.slice67 = state.slice41 & ~state.slice67;
        state.slice67 = state.slice70 ^ state.slice67;
        // slice67 is XORed with slice104 and, together with slice22, slice29, slice11 and slice83,
        // drives the following terms.
        state.slice67 ^= state.slice104;
        // Lane example slice22 = 1, slice29 = 0, slice67 = 1: slice70 = 1, so slice166 = 0,
        // slice145 = 0, slice123 = slice22 XOR (slice11 AND NOT 1) = 1 and slice148 = 1, whatever
        // slice11 is.
        state.slice70 = state.slice67 | state.slice29;
        state.slice166 = state.slice22 & ~state.slice70;
        state.slice115 = state.slice70 & ~state.slice11;
        state.slice145 = state.slice70 ^ state.slice22;
        state.slice145 &= state.slice11;
        state.slice123 = state.slice22 & state.slice70;
        state.slice123 = state.slice11 & ~state.slice123;
        state.slice123 = state.slice22 ^ state.slice123;
        state.slice148 = state.slice70 & ~state.slice29;
        state.slice152 = state.slice22 & ~state.slice148;
        state.slice152 = state.slice67 ^ state.slice152;
        state.slice152 &= state.slice11;
        state.slice159 = state.slice22 & ~state.slice148;
        state.slice166 = state.slice148 ^ state.slice166;
        state.slice166 = state.slice11 & ~state.slice166;
        state.slice148 = state.slice22 & ~state.slice70;
        state.slice146 = state.slice22 & state.slice67;
        state.slice146 = state.slice70 ^ state.slice146;
        // slice70 is reused as slice29 AND NOT slice67 only after every read of slice67 OR slice29
        // above.
        state.slice70 = state.slice29 & ~state.slice67;
        state.slice110 = state.slice22 & ~state.slice67;
        state.slice110 = state.slice29 ^ state.slice110;
        state.slice110 = state.slice11 & ~state.slice110;
        state.slice108 = state.slice67 & state.slice11;
        // slice37 = slice67 AND slice29, so slice157 = slice29 AND NOT slice37 equals slice29 AND
        // NOT slice67; for slice29 = 1 and slice67 = 1 both are 0.
        state.slice37 = state.slice67 & state.slice29;
        state.slice144 = state.slice22 & state.slice37;
        state.slice144 = state.slice11 & ~state.slice144;
        state.slice157 = state.slice29 & ~state.slice37;
        state.slice76 = state.slice11 & ~state.slice157;
        state.slice76 = state.slice146 ^ state.slice76;
        state.slice76 = state.slice83 & ~state.slice76;
        state.slice148 = state.slice157 ^ state.slice148;
        state.slice148 = state.slice11 | state.slice148;
        state.slice148 = state.slice22 ^ state.slice148;
        state.slice76 = state.slice148 ^ state.slice76;
        state.slice148 = state.slice37 ^ state.slice22;
        state.slice157 = state.slice148 & state.slice11;
        state.slice157 = state.slice29 ^ state.slice157;
        state.slice157 = state.slice83 & state.slice157;
        state.slice115 = state.slice148 ^ state.slice115;
        state.slice159 = state.slice37 ^ state.slice159;
        state.slice82 = state.slice159 ^ state.slice82;
        state.slice159 = state.slice22 & ~state.slice67;
        state.slice145 = state.slice159 ^ state.slice145;
        state.slice145 = state.slice83 & ~state.slice145;
        state.slice145 = state.slice123 ^ state.slice145;
        state.slice123 = state.slice22 & state.slice67;
        state.slice123 &= state.slice11;
        state.slice157 = state.slice123 ^ state.slice157;
        state.slice123 = state.slice83 & ~state.slice123;
        state.slice159 = state.slice67 & ~state.slice29;
        state.slice110 = state.slice159 ^ state.slice110;
        state.slice110 = state.slice83 & state.slice110;
        state.slice110 = state.slice82 ^ state.slice110;
        state.slice159 = state.slice22 & state.slice159;
        state.slice159 = state.slice37 ^ state.slice159;
        state.slice82 = state.slice11 | state.slice159;
        state.slice82 = state.slice83 & ~state.slice82;
        state.slice82 = state.slice115 ^ state.slice82;
        state.slice108 = state.slice159 ^ state.slice108;
        state.slice108 = state.slice83 & ~state.slice108;
        state.slice159 = state.slice67 ^ state.slice29;
        state.slice81 = state.slice159 ^ state.slice81;
        state.slice144 = state.slice81 ^ state.slice144;
        state.slice123 = state.slice144 ^ state.slice123;
        state.slice144 = state.slice22 & state.slice159;
        state.slice144 = state.slice37 ^ state.slice144;
        state.slice152 = state.slice144 ^ state.slice152;
        // slice152 is finished by XOR with slice83 after slice83 has masked the terms above.
        state.slice152 ^= state.slice83;
        state.slice159 = state.slice22 & ~state.slice159;
        state.slice159 = state.slice70 ^ state.slice159;
        state.slice166 = state.slice159 ^ state.slice166;
        state.slice108 = state.slice166 ^ state.slice108;
        // slice68 is masked by slice41, XORed with slice46 and folded into slice167, which with
        // slice142 and slice163 drives the next group.
        state.slice68 &= state.slice41;
        state.slice68 = state.slice46 ^ state.slice68;
        state.slice167 ^= state.slice68;
        state.slice68 = state.slice167 & ~state.slice142;
        state.slice46 = state.slice142 | state.slice167;
        state.slice166 = state.slice167 ^ state.slice163;
        // slice159 and slice70 both take slice142 OR slice166, with slice166 = slice167 XOR
        // slice163; XORing slice166 into slice70 leaves slice142 AND NOT slice166. Example
        // slice142 = 1, slice166 = 0: slice159 = 1 and slice70 = 1.
        state.slice159 = state.slice142 | state.slice166;
        state.slice70 = state.slice142 | state.slice166;
        state.slice70 = state.slice166 ^ state.slice70;
        state.slice144 = state.slice166 ^ state.slice142;
        state.slice68 = state.slice166 ^ state.slice68;
        // slice166 is overwritten with slice163 AND NOT slice167 only after every read of its XOR
        // form above.
        state.slice166 = state.slice163 & ~state.slice167;
        state.slice37 = state.slice166 & ~state.slice142;
        state.slice37 = state.slice166 ^ state.slice37;
        state.slice81 = state.slice167 & ~state.slice163;
        state.slice115 = state.slice81 & ~state.slice142;
        state.slice148 = state.slice167 & state.slice163;
        state.slice146 = state.slice163 & ~state.slice148;
        state.slice124 = state.slice142 | state.slice146;
        state.slice124 = state.slice148 ^ state.slice124;
        state.slice149 = state.slice142 | state.slice146;
        state.slice149 = state.slice146 ^ state.slice149;
        state.slice23 = state.slice142 | state.slice146;
        state.slice23 = state.slice167 ^ state.slice23;
        state.slice5 = state.slice148 ^ state.slice142;
        state.slice98 = state.slice148 & ~state.slice142;
        // slice0 is reused as slice163 OR slice167; its previous value was consumed in the
        // slice158 stage, and the new one is XORed into slice118 a few statements on.
        state.slice0 = state.slice163 | state.slice167;
        state.slice56 = state.slice0 & ~state.slice142;
        state.slice56 = state.slice146 ^ state.slice56;
        state.slice146 = state.slice142 | state.slice0;
        state.slice146 = state.slice0 ^ state.slice146;
        state.slice54 = state.slice0 & ~state.slice142;
        state.slice54 = state.slice148 ^ state.slice54;
        state.slice118 = state.slice0 ^ state.slice118;
        state.slice139 = state.slice0 & ~state.slice163;
        state.slice112 = state.slice142 | state.slice139;
        state.slice112 = state.slice163 ^ state.slice112;
        state.slice139 = state.slice142 | state.slice139;
        state.slice139 = state.slice81 ^ state.slice139;
        state.slice159 = state.slice0 ^ state.slice159;
        state.slice81 = state.slice167 & ~state.slice142;
        state.slice81 = state.slice0 ^ state.slice81;
        state.slice0 = state.slice167 & ~state.slice142;
        state.slice0 = state.slice166 ^ state.slice0;
        // slice30 and slice59 are finished with slice41 as mask; slice30 is folded into slice45
        // and slice59 into slice9.
        state.slice30 = state.slice41 & state.slice30;
        state.slice30 = state.slice26 ^ state.slice30;
        state.slice45 = state.slice30 ^ state.slice45;
        state.slice59 = state.slice41 & ~state.slice59;
        state.slice59 = state.slice42 ^ state.slice59;
        // slice9 is updated by XOR only now; the AND at the top of the round used its entry value.
        // Two pairs coincide: slice42 = slice9 AND NOT (slice9 AND NOT slice11) equals slice30 =
        // slice9 AND slice11, and slice166 = (slice11 AND NOT slice9) OR slice9 equals slice140 =
        // slice11 OR slice9. Example slice9 = 1, slice11 = 0: slice59 = 1, slice42 = slice30 = 0,
        // slice166 = slice140 = 1.
        state.slice9 ^= state.slice59;
        state.slice59 = state.slice9 & ~state.slice11;
        state.slice42 = state.slice9 & ~state.slice59;
        state.slice30 = state.slice9 & state.slice11;
        state.slice26 = state.slice11 & ~state.slice9;
        state.slice166 = state.slice26 | state.slice9;
        state.slice140 = state.slice11 | state.slice9;
        state.slice55 = state.slice28 & state.slice9;
        // slice8 is rewritten only here because every earlier read, from the AND at the top
        // through the slice104 stage and the XORs into slice110 and slice83, needs its entry
        // value. The new slice8 is folded into slice168.
        state.slice8 = state.slice104 & ~state.slice8;
        state.slice8 = state.slice114 ^ state.slice8;
        state.slice8 = state.slice117 & ~state.slice8;
        state.slice8 = state.slice103 ^ state.slice8;
        state.slice8 = state.slice120 & state.slice8;
        state.slice8 = state.slice116 ^ state.slice8;
        state.slice168 ^= state.slice8;
        // slice168 is the last common mask. In each OR-then-XOR pair such as this one, lanes where
        // slice168 is 1 give 1 after the OR and so end as NOT slice4, while lanes where slice168
        // is 0 end as slice135 XOR slice4.
        state.slice135 = state.slice168 | state.slice135;
        state.slice135 = state.slice4 ^ state.slice135;
        state.slice71 = state.slice168 | state.slice71;
        state.slice71 = state.slice105 ^ state.slice71;
        state.slice73 &= ~state.slice168;
        state.slice73 = state.slice43 ^ state.slice73;
        // AND with slice169 keeps slice73 only in lanes where slice169 is 1 before it is combined
        // with slice138 and folded into slice170.
        state.slice73 &= state.slice169;
        state.slice138 = state.slice168 | state.slice138;
        state.slice138 = state.slice150 ^ state.slice138;
        state.slice73 = state.slice138 ^ state.slice73;
        state.slice170 ^= state.slice73;
        // slice73 = slice168 AND NOT slice85, so slice85 OR slice73 equals slice85 OR slice168,
        // and slice138 becomes slice168 XOR (slice86 AND (slice85 OR slice168)). Example slice168
        // = 1, slice85 = 0, slice86 = 1: slice73 = 1 and slice138 = 0.
        state.slice73 = state.slice168 & ~state.slice85;
        state.slice138 = state.slice85 | state.slice73;
        state.slice138 = state.slice86 & state.slice138;
        state.slice138 = state.slice168 ^ state.slice138;
        state.slice12 = state.slice138 ^ state.slice12;
        state.slice12 &= state.slice164;
        state.slice150 = state.slice86 & state.slice73;
        state.slice43 = state.slice88 & ~state.slice73;
        state.slice105 = state.slice86 & state.slice73;
        state.slice105 = state.slice73 ^ state.slice105;
        state.slice66 &= ~state.slice168;
        state.slice66 = state.slice52 ^ state.slice66;
        state.slice66 = state.slice169 & ~state.slice66;
        // slice52 = slice168 OR slice85 is read by slice73 and slice84 before being XORed with
        // slice86 in place and masked by NOT slice88.
        state.slice52 = state.slice168 | state.slice85;
        state.slice73 = state.slice86 & ~state.slice52;
        state.slice97 = state.slice73 ^ state.slice97;
        state.slice92 = state.slice97 ^ state.slice92;
        state.slice92 = state.slice169 & ~state.slice92;
        state.slice84 = state.slice52 ^ state.slice84;
        state.slice84 = state.slice88 & ~state.slice84;
        state.slice52 = state.slice52 ^ state.slice86;
        state.slice52 = state.slice88 & ~state.slice52;
        // slice97 = slice85 AND NOT slice168, so slice4 = slice85 AND NOT slice97 equals slice85
        // AND slice168; for slice85 = 1 and slice168 = 0, slice97 = 1 and slice4 = 0. slice97 is
        // then XORed with slice86 in place and reused for slice116, slice43 and its own final
        // value.
        state.slice97 = state.slice85 & ~state.slice168;
        state.slice4 = state.slice85 & ~state.slice97;
        state.slice96 = state.slice4 ^ state.slice96;
        state.slice8 = state.slice86 & state.slice97;
        state.slice97 = state.slice97 ^ state.slice86;
        state.slice116 = state.slice97 & ~state.slice88;
        state.slice116 = state.slice164 & ~state.slice116;
        state.slice43 = state.slice97 ^ state.slice43;
        state.slice97 &= ~state.slice88;
        state.slice97 = state.slice73 ^ state.slice97;
        state.slice97 = state.slice164 & state.slice97;
        // slice120 is rewritten last, after every read of its entry value: (slice86 AND slice168)
        // XOR slice168 equals slice168 AND NOT slice86, so slice168 = 1 and slice86 = 0 give 1.
        state.slice120 = state.slice86 & state.slice168;
        state.slice120 = state.slice168 ^ state.slice120;
        // slice103 = slice168 XOR slice85 is rebuilt here, and slice114 ends the round as slice138
        // XOR (slice88 AND (slice103 XOR slice86)); slice138 still holds the value computed from
        // slice168 above.
        state.slice103 = state.slice168 ^ state.slice85;
        state.slice114 = state.slice103 ^ state.slice86;
        state.slice114 = state.slice114 & state.slice88;
        state.slice114 = state.slice138 ^ state.slice114;
    }
}
