/*
 * Updates the integer words of a shared CipherState in place with a fixed chain of bitwise steps,
 * so the result of each call depends on what the words held before it. The instance keeps only a
 * reference to that state, and every change is visible to any other holder of the same object. The
 * chain runs in stages. Each stage combines words with AND, OR, XOR and AND-NOT, then XORs one
 * result into a field, and that field steers the stage that follows. Every operator is bitwise, so
 * each bit position of the words is computed independently, like many one-bit circuits side by
 * side.
 */
package ads;

/**
 * Keeps no data of its own beyond the state reference. A second call to transform starts from the
 * words the first call left behind, not from the values the state held before that first call.
 */
final class BitsliceSbox
        implements
        BlockTransform {
    /**
     * Shared, mutable state that transform both reads and overwrites. Only the reference is stored
     * and the object is not copied, so any code holding the same CipherState observes every
     * update.
     */
    private final CipherState state;

    /**
     * Stores the reference without a null check. A null state only shows up later, as a
     * NullPointerException on the first field access inside transform.
     */
    private BitsliceSbox(CipherState state) {
        this.state = state;
    }

    /**
     * Forwards to the private constructor, which keeps only the state reference. Two instances
     * built on the same CipherState therefore act on the very same words.
     */
    BitsliceSbox(CipherState state, byte tag) {
        this(state);
    }

    /**
     * Mixes the words of the shared state in place through a fixed network of
     * AND, OR, XOR and AND-NOT steps; the two arrays are not read or written.
     */
    @Override
    public final void transform(byte[] stateIn, byte[] stateOut) {
        // Steps must run strictly in this order. Many fields are reused as intermediate values and
        // overwritten several times, so each step reads whatever the latest write left. Worked
        // example in binary: if bit1 after this XOR is 1010 and bit3 is 1100, the next step gives
        // 1100 & 0101 = 0100.
        state.bit1 = state.bit2 ^ state.bit1;
        state.bit1 = state.bit3 & ~ state.bit1;
        state.bit5 = state.bit4 ^ state.bit5;
        state.bit6 = state.bit5 ^ state.bit6;
        state.bit7 = state.bit6 ^ state.bit7;
        state.bit1 = state.bit7 ^ state.bit1;
        // The value just built in bit1 is XORed into bit8, and bit8 is then XORed into bit9. After
        // that, bit1 is free to be overwritten by bit10 | bit9 without losing anything still
        // needed.
        state.bit8 = state.bit1 ^ state.bit8;
        state.bit9 = state.bit8 ^ state.bit9;
        state.bit1 = state.bit10 | state.bit9;
        state.bit7 = state.bit11 ^ state.bit8;
        state.bit12 = state.bit7 ^ state.bit12;
        state.bit12 = state.bit12 & ~ state.bit10;
        // The OR followed by XOR with bit7 reduces to bit13 & ~bit7 for each bit. For example,
        // bit13=1 and bit7=0 give (1|0)^0 = 1, while bit7=1 gives (x|1)^1 = 0. The result is then
        // ORed with bit10.
        state.bit6 = state.bit13 | state.bit7;
        state.bit6 = state.bit7 ^ state.bit6;
        state.bit6 = state.bit10 | state.bit6;
        state.bit5 = state.bit11 & ~ state.bit8;
        // Per bit, the three steps give bit13 where bit8 is 1 and bit5 & ~bit13 where bit8 is 0.
        // Worked case: with bit8=1 and bit13=0, (bit5|1)&1 = 1, and 1^1 = 0, which equals bit13.
        state.bit2 = state.bit5 | state.bit8;
        state.bit2 = state.bit2 & ~ state.bit13;
        state.bit2 = state.bit8 ^ state.bit2;
        // This value of bit14 only reaches bit6 in the next step. bit14 is then replaced by (bit13
        // | bit5) ^ bit8, masked by bit10.
        state.bit14 = state.bit5 ^ state.bit14;
        state.bit6 = state.bit14 ^ state.bit6;
        state.bit14 = state.bit13 | state.bit5;
        state.bit14 = state.bit8 ^ state.bit14;
        state.bit14 = state.bit10 & state.bit14;
        state.bit15 = state.bit5 & ~ state.bit13;
        state.bit15 = state.bit7 ^ state.bit15;
        state.bit7 = state.bit10 | state.bit15;
        state.bit14 = state.bit15 ^ state.bit14;
        state.bit12 = state.bit15 ^ state.bit12;
        state.bit12 = state.bit16 & ~ state.bit12;
        state.bit12 = state.bit6 ^ state.bit12;
        // Order matters here: bit6 must take bit17 & bit12 before bit12 becomes bit17 | bit12. Per
        // bit, bit17=1 gives bit6=bit12 and bit12=1, while bit17=0 gives bit6=0 and leaves bit12
        // unchanged.
        state.bit6 = state.bit17 & state.bit12;
        state.bit12 = state.bit17 | state.bit12;
        state.bit15 = state.bit11 | state.bit8;
        state.bit18 = state.bit10 | state.bit15;
        state.bit18 = state.bit9 ^ state.bit18;
        state.bit18 = state.bit16 & ~ state.bit18;
        state.bit18 = state.bit14 ^ state.bit18;
        state.bit14 = state.bit15 ^ state.bit13;
        state.bit7 = state.bit14 ^ state.bit7;
        state.bit19 = state.bit15 ^ state.bit19;
        state.bit19 = state.bit19 & ~ state.bit10;
        // Together with the later step that uses it, this yields bit8 & bit11. Starting from t =
        // bit8 & ~bit11, bit8 & ~t = bit8 & (~bit8 | bit11) = bit8 & bit11. That value is then
        // ORed with bit13.
        state.bit15 = state.bit8 & ~ state.bit11;
        state.bit14 = state.bit15 & ~ state.bit13;
        state.bit14 = state.bit5 ^ state.bit14;
        state.bit1 = state.bit14 ^ state.bit1;
        state.bit1 = state.bit16 & state.bit1;
        state.bit15 = state.bit8 & ~ state.bit15;
        state.bit15 = state.bit13 | state.bit15;
        state.bit19 = state.bit15 ^ state.bit19;
        state.bit19 = state.bit16 & state.bit19;
        state.bit19 = state.bit7 ^ state.bit19;
        state.bit6 = state.bit19 ^ state.bit6;
        // bit3 is read here, and again in several later stages, with the value it held on entry.
        // It is overwritten only much further down, so moving that overwrite earlier would change
        // every one of these reads.
        state.bit6 = state.bit6 ^ state.bit3;
        state.bit12 = state.bit19 ^ state.bit12;
        // Fields updated as "field = value ^ field" keep their old contents mixed in rather than
        // replaced. This stage folds its results into bit20, bit21 and bit22, and bit22 later
        // steers the stages built on bit82 and bit88.
        state.bit20 = state.bit12 ^ state.bit20;
        state.bit12 = state.bit13 | state.bit8;
        state.bit12 = state.bit8 ^ state.bit12;
        state.bit12 = state.bit10 | state.bit12;
        state.bit12 = state.bit2 ^ state.bit12;
        state.bit1 = state.bit12 ^ state.bit1;
        // Both bit12 here and the recomputed bit1 below are derived from the same bit1. That is
        // why bit17 & bit1 has to be taken before bit1 is replaced by bit17 | bit1.
        state.bit12 = state.bit17 & state.bit1;
        state.bit12 = state.bit18 ^ state.bit12;
        state.bit21 = state.bit12 ^ state.bit21;
        state.bit1 = state.bit17 | state.bit1;
        state.bit1 = state.bit18 ^ state.bit1;
        state.bit22 = state.bit1 ^ state.bit22;
        // A new stage starts. bit4 is masked by bit23 and XORed with bit24 before bit24 is
        // overwritten with bit25 & bit26. Swapping these steps would feed the new bit24 into bit4.
        state.bit4 = state.bit4 & ~ state.bit23;
        state.bit4 = state.bit24 ^ state.bit4;
        state.bit24 = state.bit25 & state.bit26;
        state.bit27 = state.bit24 ^ state.bit27;
        state.bit28 = state.bit27 ^ state.bit28;
        state.bit28 = state.bit29 & state.bit28;
        state.bit28 = state.bit4 ^ state.bit28;
        state.bit28 = state.bit28 & state.bit3;
        state.bit4 = state.bit23 & ~ state.bit24;
        state.bit4 = state.bit30 ^ state.bit4;
        state.bit30 = state.bit23 & state.bit24;
        state.bit30 = state.bit31 ^ state.bit30;
        state.bit30 = state.bit29 & ~ state.bit30;
        state.bit30 = state.bit4 ^ state.bit30;
        state.bit32 = state.bit30 ^ state.bit32;
        // bit33 now steers four similar groups: it is ANDed with a field (inverted or not), XORed
        // with a second field, and the result is XORed into a third. The first three groups end in
        // bit36, bit39 and bit42. The fourth XORs bit25 into bit43 instead.
        state.bit33 = state.bit32 ^ state.bit33;
        state.bit34 = state.bit33 & ~ state.bit34;
        state.bit34 = state.bit35 ^ state.bit34;
        state.bit36 = state.bit34 ^ state.bit36;
        state.bit37 = state.bit33 & state.bit37;
        state.bit37 = state.bit38 ^ state.bit37;
        state.bit39 = state.bit37 ^ state.bit39;
        state.bit40 = state.bit33 & ~ state.bit40;
        state.bit40 = state.bit41 ^ state.bit40;
        state.bit42 = state.bit40 ^ state.bit42;
        state.bit43 = state.bit33 & ~ state.bit43;
        state.bit43 = state.bit44 ^ state.bit43;
        state.bit43 = state.bit43 ^ state.bit25;
        state.bit24 = state.bit23 & ~ state.bit24;
        state.bit24 = state.bit45 ^ state.bit24;
        state.bit24 = state.bit29 & ~ state.bit24;
        state.bit24 = state.bit46 ^ state.bit24;
        state.bit28 = state.bit24 ^ state.bit28;
        state.bit47 = state.bit28 ^ state.bit47;
        // Reads bit47 after the fold just above has updated it. The steps that follow split bit28
        // by bit49: bit46 = bit49 & ~bit28, bit45 = bit28 & ~bit49, and bit44 = bit49 | bit28,
        // since (a & ~b) ^ b equals a | b.
        state.bit28 = state.bit48 ^ state.bit47;
        state.bit46 = state.bit49 & ~ state.bit28;
        state.bit45 = state.bit49 & state.bit28;
        state.bit45 = state.bit28 ^ state.bit45;
        state.bit44 = state.bit49 & ~ state.bit28;
        state.bit44 = state.bit28 ^ state.bit44;
        // bit28 must be taken as bit50 & ~bit44 before bit44 is XORed with bit50. Otherwise the
        // mask would use the updated bit44.
        state.bit28 = state.bit50 & ~ state.bit44;
        state.bit44 = state.bit44 ^ state.bit50;
        state.bit40 = state.bit47 & ~ state.bit48;
        state.bit51 = state.bit40 ^ state.bit51;
        state.bit41 = state.bit50 & ~ state.bit51;
        // bit40 is bit47 & ~bit48 at this point, so bit47 & ~bit40 simplifies to bit47 & bit48.
        // bit38 and the recomputed bit37 both start from bit49 & ~bit37, and only bit38 is then
        // XORed with bit47.
        state.bit37 = state.bit47 & ~ state.bit40;
        state.bit38 = state.bit49 & ~ state.bit37;
        state.bit38 = state.bit47 ^ state.bit38;
        state.bit37 = state.bit49 & ~ state.bit37;
        // bit34, bit35 and bit32 each start from the same value, bit49 & ~bit47. They then diverge
        // through different follow-up steps.
        state.bit34 = state.bit49 & ~ state.bit47;
        state.bit35 = state.bit49 & ~ state.bit47;
        state.bit35 = state.bit48 ^ state.bit35;
        state.bit35 = state.bit50 | state.bit35;
        state.bit32 = state.bit49 & ~ state.bit47;
        state.bit30 = state.bit48 & state.bit47;
        state.bit4 = state.bit30 & ~ state.bit50;
        state.bit4 = state.bit46 ^ state.bit4;
        state.bit4 = state.bit52 | state.bit4;
        state.bit34 = state.bit30 ^ state.bit34;
        state.bit31 = state.bit34 & ~ state.bit50;
        state.bit31 = state.bit51 ^ state.bit31;
        state.bit31 = state.bit31 & ~ state.bit52;
        state.bit34 = state.bit34 & state.bit50;
        state.bit34 = state.bit53 ^ state.bit34;
        state.bit34 = state.bit34 & ~ state.bit52;
        state.bit34 = state.bit41 ^ state.bit34;
        state.bit34 = state.bit54 & state.bit34;
        state.bit41 = state.bit49 & state.bit30;
        state.bit41 = state.bit48 ^ state.bit41;
        // Both bit53 and bit41 end up equal to bit41 & bit50. The first read happens before bit41
        // is overwritten, so the two assignments see the same input.
        state.bit53 = state.bit41 & state.bit50;
        state.bit41 = state.bit41 & state.bit50;
        state.bit30 = state.bit49 & state.bit30;
        // bit51 = bit48 & ~bit47 feeds the two masks below. Only after those reads is it narrowed
        // to bit49 & bit51.
        state.bit51 = state.bit48 & ~ state.bit47;
        state.bit27 = state.bit50 & ~ state.bit51;
        state.bit27 = state.bit45 ^ state.bit27;
        state.bit4 = state.bit27 ^ state.bit4;
        state.bit27 = state.bit49 & ~ state.bit51;
        state.bit27 = state.bit40 ^ state.bit27;
        state.bit28 = state.bit27 ^ state.bit28;
        // The result of this group is folded into bit55. bit55 is then XORed into bit34 and folded
        // into bit56, and bit56 later steers the bit145 stage.
        state.bit55 = state.bit28 ^ state.bit55;
        state.bit34 = state.bit55 ^ state.bit34;
        state.bit56 = state.bit34 ^ state.bit56;
        state.bit51 = state.bit49 & state.bit51;
        // bit34 is reused to hold bit47 | bit48. Its earlier contents have already been folded
        // into bit55, so nothing is lost.
        state.bit34 = state.bit47 | state.bit48;
        state.bit37 = state.bit34 ^ state.bit37;
        state.bit35 = state.bit37 ^ state.bit35;
        state.bit35 = state.bit52 | state.bit35;
        state.bit35 = state.bit44 ^ state.bit35;
        state.bit53 = state.bit37 ^ state.bit53;
        state.bit37 = state.bit49 & ~ state.bit34;
        state.bit37 = state.bit37 & state.bit50;
        state.bit37 = state.bit51 ^ state.bit37;
        state.bit31 = state.bit37 ^ state.bit31;
        state.bit31 = state.bit54 & ~ state.bit31;
        state.bit31 = state.bit4 ^ state.bit31;
        // bit31 receives bit23 while bit23 still holds its entry value. bit31 masked by ~bit43
        // then becomes bit4, and bit31 itself is read again in the bit29 stage.
        state.bit31 = state.bit31 ^ state.bit23;
        state.bit4 = state.bit31 & ~ state.bit43;
        state.bit57 = state.bit34 ^ state.bit57;
        state.bit41 = state.bit57 ^ state.bit41;
        state.bit57 = state.bit49 & ~ state.bit34;
        state.bit57 = state.bit40 ^ state.bit57;
        state.bit30 = state.bit34 ^ state.bit30;
        state.bit30 = state.bit50 & ~ state.bit30;
        state.bit30 = state.bit46 ^ state.bit30;
        state.bit32 = state.bit34 ^ state.bit32;
        state.bit34 = state.bit50 & ~ state.bit32;
        state.bit34 = state.bit38 ^ state.bit34;
        state.bit34 = state.bit52 | state.bit34;
        state.bit34 = state.bit30 ^ state.bit34;
        state.bit34 = state.bit54 & state.bit34;
        state.bit32 = state.bit50 & ~ state.bit32;
        state.bit32 = state.bit57 ^ state.bit32;
        state.bit32 = state.bit32 & ~ state.bit52;
        state.bit32 = state.bit41 ^ state.bit32;
        state.bit32 = state.bit54 & ~ state.bit32;
        state.bit32 = state.bit35 ^ state.bit32;
        // bit58 and bit59 are folded here. Both are read later, bit58 as a mask in the bit147
        // stage and bit59 in the bit142 stage.
        state.bit58 = state.bit32 ^ state.bit58;
        state.bit32 = state.bit50 & state.bit47;
        state.bit32 = state.bit45 ^ state.bit32;
        state.bit32 = state.bit52 | state.bit32;
        state.bit32 = state.bit53 ^ state.bit32;
        state.bit34 = state.bit32 ^ state.bit34;
        state.bit59 = state.bit34 ^ state.bit59;
        // A new stage builds bit62 and folds it into bit63. bit63 then takes part in most steps of
        // the stage, usually as "x & ~bit63" or "bit63 | x". The OR-then-XOR pair below reduces to
        // bit63 & ~bit64.
        state.bit60 = state.bit25 | state.bit60;
        state.bit60 = state.bit61 ^ state.bit60;
        state.bit62 = state.bit60 ^ state.bit62;
        state.bit63 = state.bit62 ^ state.bit63;
        state.bit62 = state.bit63 | state.bit64;
        state.bit62 = state.bit64 ^ state.bit62;
        state.bit62 = state.bit65 & state.bit62;
        state.bit62 = state.bit63 ^ state.bit62;
        state.bit60 = state.bit66 & ~ state.bit63;
        state.bit60 = state.bit67 ^ state.bit60;
        state.bit61 = state.bit10 & ~ state.bit63;
        state.bit61 = state.bit66 ^ state.bit61;
        // bit34 and bit32 split bit61 by bit68: bit34 keeps the bits where bit68 is 1, and bit32
        // keeps those where bit68 is 0.
        state.bit34 = state.bit68 & state.bit61;
        state.bit32 = state.bit68 & ~ state.bit61;
        // Expands to bit64 & ~(bit66 & ~bit63 & ~bit68). Worked case: bit64=1, bit66=1, bit63=0,
        // bit68=0 makes the inner term 1, so the result is 0.
        state.bit53 = state.bit66 & ~ state.bit63;
        state.bit53 = state.bit53 & ~ state.bit68;
        state.bit53 = state.bit64 & ~ state.bit53;
        state.bit45 = state.bit48 & ~ state.bit63;
        state.bit45 = state.bit45 & ~ state.bit47;
        state.bit35 = state.bit63 | state.bit69;
        state.bit35 = state.bit70 ^ state.bit35;
        state.bit41 = state.bit71 & ~ state.bit63;
        state.bit41 = state.bit72 ^ state.bit41;
        state.bit41 = state.bit65 & ~ state.bit41;
        state.bit57 = state.bit67 & ~ state.bit63;
        state.bit57 = state.bit11 ^ state.bit57;
        state.bit57 = state.bit68 & ~ state.bit57;
        state.bit57 = state.bit60 ^ state.bit57;
        state.bit57 = state.bit64 & state.bit57;
        state.bit60 = state.bit63 | state.bit11;
        state.bit60 = state.bit73 ^ state.bit60;
        state.bit34 = state.bit60 ^ state.bit34;
        state.bit60 = state.bit66 & ~ state.bit63;
        state.bit60 = state.bit11 ^ state.bit60;
        state.bit60 = state.bit68 & ~ state.bit60;
        state.bit30 = state.bit48 & ~ state.bit63;
        state.bit30 = state.bit71 ^ state.bit30;
        state.bit30 = state.bit30 & state.bit65;
        state.bit30 = state.bit74 ^ state.bit30;
        state.bit71 = state.bit63 | state.bit70;
        state.bit71 = state.bit64 ^ state.bit71;
        state.bit38 = state.bit65 | state.bit71;
        state.bit38 = state.bit74 ^ state.bit38;
        state.bit38 = state.bit38 & ~ state.bit47;
        state.bit71 = state.bit71 & ~ state.bit65;
        state.bit69 = state.bit69 & ~ state.bit63;
        state.bit69 = state.bit48 ^ state.bit69;
        state.bit69 = state.bit65 & ~ state.bit69;
        state.bit69 = state.bit35 ^ state.bit69;
        state.bit69 = state.bit47 | state.bit69;
        state.bit35 = state.bit63 | state.bit75;
        state.bit35 = state.bit66 ^ state.bit35;
        // bit46 keeps bit11 ^ bit63 only until it is XORed into bit81 further on. After that,
        // bit46 is reassigned from bit68 & bit83.
        state.bit46 = state.bit11 ^ state.bit63;
        state.bit76 = state.bit63 | state.bit76;
        state.bit76 = state.bit64 ^ state.bit76;
        state.bit75 = state.bit63 | state.bit75;
        state.bit75 = state.bit67 ^ state.bit75;
        state.bit32 = state.bit75 ^ state.bit32;
        state.bit75 = state.bit74 & ~ state.bit63;
        state.bit75 = state.bit74 ^ state.bit75;
        state.bit75 = state.bit75 & ~ state.bit65;
        state.bit75 = state.bit47 | state.bit75;
        state.bit40 = state.bit10 & ~ state.bit63;
        state.bit40 = state.bit77 ^ state.bit40;
        state.bit40 = state.bit68 & ~ state.bit40;
        // bit77 = bit10 ^ bit63 is folded into bit78, and the result is XORed into bit57. bit77
        // itself is reused later as the product of bit46 and bit82.
        state.bit77 = state.bit10 ^ state.bit63;
        state.bit78 = state.bit77 ^ state.bit78;
        state.bit57 = state.bit78 ^ state.bit57;
        state.bit74 = state.bit63 | state.bit74;
        state.bit74 = state.bit79 ^ state.bit74;
        state.bit74 = state.bit47 | state.bit74;
        state.bit74 = state.bit76 ^ state.bit74;
        state.bit74 = state.bit80 | state.bit74;
        state.bit81 = state.bit81 & ~ state.bit63;
        state.bit81 = state.bit11 ^ state.bit81;
        state.bit81 = state.bit68 & ~ state.bit81;
        state.bit81 = state.bit46 ^ state.bit81;
        state.bit72 = state.bit72 ^ state.bit63;
        state.bit41 = state.bit72 ^ state.bit41;
        state.bit69 = state.bit41 ^ state.bit69;
        state.bit74 = state.bit69 ^ state.bit74;
        // After bit82 is folded, bit74, bit69 and bit41 all start as bit82 | bit22. Each is later
        // XORed with a different value, which keeps the three apart.
        state.bit82 = state.bit74 ^ state.bit82;
        state.bit74 = state.bit82 | state.bit22;
        state.bit69 = state.bit82 | state.bit22;
        state.bit41 = state.bit82 | state.bit22;
        state.bit72 = state.bit22 & ~ state.bit82;
        state.bit83 = state.bit83 ^ state.bit63;
        // bit68 & bit83 is recomputed further on because bit46 is overwritten with bit35 ^ bit46
        // before the second use. Reading bit46 there instead would give a different value.
        state.bit46 = state.bit68 & state.bit83;
        state.bit46 = state.bit35 ^ state.bit46;
        state.bit35 = state.bit64 & ~ state.bit46;
        state.bit35 = state.bit46 ^ state.bit35;
        state.bit35 = state.bit35 & ~ state.bit84;
        state.bit46 = state.bit68 & state.bit83;
        state.bit46 = state.bit77 ^ state.bit46;
        state.bit46 = state.bit64 & state.bit46;
        state.bit46 = state.bit81 ^ state.bit46;
        state.bit35 = state.bit46 ^ state.bit35;
        state.bit85 = state.bit35 ^ state.bit85;
        // Combined with the next step this is bit64 & ~(bit83 | bit68). Per bit, the result is 1
        // only where bit64 is 1 and both other inputs are 0.
        state.bit83 = state.bit83 | state.bit68;
        state.bit83 = state.bit64 & ~ state.bit83;
        state.bit35 = state.bit63 | state.bit70;
        state.bit35 = state.bit35 & ~ state.bit47;
        state.bit35 = state.bit62 ^ state.bit35;
        state.bit35 = state.bit35 & ~ state.bit80;
        state.bit62 = state.bit63 | state.bit66;
        state.bit62 = state.bit10 ^ state.bit62;
        state.bit60 = state.bit62 ^ state.bit60;
        state.bit53 = state.bit60 ^ state.bit53;
        state.bit86 = state.bit62 ^ state.bit86;
        state.bit86 = state.bit64 & ~ state.bit86;
        state.bit86 = state.bit32 ^ state.bit86;
        // Reduces to bit63 & ~bit70. For example, bit63=1 and bit70=0 give (1|0)^0 = 1, and
        // bit70=1 always gives 0.
        state.bit32 = state.bit63 | state.bit70;
        state.bit32 = state.bit70 ^ state.bit32;
        state.bit45 = state.bit32 ^ state.bit45;
        state.bit45 = state.bit45 | state.bit80;
        state.bit32 = state.bit63 | state.bit10;
        state.bit32 = state.bit68 & ~ state.bit32;
        state.bit32 = state.bit67 ^ state.bit32;
        state.bit32 = state.bit64 & ~ state.bit32;
        state.bit32 = state.bit11 ^ state.bit32;
        state.bit32 = state.bit32 | state.bit84;
        state.bit32 = state.bit57 ^ state.bit32;
        state.bit87 = state.bit32 ^ state.bit87;
        // Both values are taken right after bit87 is folded: bit32 = bit42 & ~bit87 and bit57 =
        // bit87 ^ bit42.
        state.bit32 = state.bit42 & ~ state.bit87;
        state.bit57 = state.bit87 ^ state.bit42;
        state.bit67 = state.bit68 & ~ state.bit63;
        state.bit67 = state.bit61 ^ state.bit67;
        state.bit83 = state.bit67 ^ state.bit83;
        state.bit83 = state.bit84 | state.bit83;
        state.bit83 = state.bit53 ^ state.bit83;
        // From here on, bit88 is combined only with bit82, bit22 and values derived from them.
        // Each output is therefore a fixed three-input function per bit. For instance, the three
        // copies of bit53 & ~bit82 equal bit88 & ~bit22 & ~bit82, which is 1 only for bit88=1,
        // bit22=0, bit82=0.
        state.bit88 = state.bit83 ^ state.bit88;
        state.bit83 = state.bit88 & ~ state.bit82;
        state.bit53 = state.bit88 & ~ state.bit22;
        state.bit67 = state.bit53 & ~ state.bit82;
        state.bit61 = state.bit53 & ~ state.bit82;
        state.bit62 = state.bit53 & ~ state.bit82;
        // Reduces to bit82 & ~bit88. The final XOR removes bit88 from the OR wherever it is set.
        state.bit60 = state.bit82 | state.bit88;
        state.bit60 = state.bit88 ^ state.bit60;
        state.bit46 = state.bit22 ^ state.bit88;
        state.bit81 = state.bit46 & ~ state.bit82;
        state.bit83 = state.bit46 ^ state.bit83;
        state.bit77 = state.bit46 & ~ state.bit82;
        state.bit46 = state.bit82 | state.bit46;
        state.bit46 = state.bit22 ^ state.bit46;
        state.bit41 = state.bit88 ^ state.bit41;
        state.bit79 = state.bit82 | state.bit88;
        state.bit79 = state.bit53 ^ state.bit79;
        state.bit78 = state.bit88 ^ state.bit82;
        state.bit37 = state.bit88 & ~ state.bit82;
        state.bit51 = state.bit88 & ~ state.bit82;
        state.bit44 = state.bit22 | state.bit88;
        state.bit72 = state.bit44 ^ state.bit72;
        state.bit55 = state.bit82 | state.bit44;
        state.bit55 = state.bit53 ^ state.bit55;
        state.bit62 = state.bit44 ^ state.bit62;
        state.bit51 = state.bit44 ^ state.bit51;
        // bit44 is bit22 | bit88 here, so masking with ~bit88 leaves bit22 & ~bit88. That value
        // goes into bit74, after which bit53 is reassigned to bit82 | bit44.
        state.bit53 = state.bit44 & ~ state.bit88;
        state.bit74 = state.bit53 ^ state.bit74;
        state.bit53 = state.bit82 | state.bit44;
        state.bit28 = state.bit82 | state.bit88;
        state.bit27 = state.bit22 & ~ state.bit88;
        state.bit1 = state.bit27 & ~ state.bit82;
        state.bit1 = state.bit22 ^ state.bit1;
        state.bit37 = state.bit27 ^ state.bit37;
        state.bit18 = state.bit27 & ~ state.bit82;
        state.bit18 = state.bit44 ^ state.bit18;
        state.bit77 = state.bit27 ^ state.bit77;
        // bit27 switches from bit22 & ~bit88 to bit22 & bit88. The last step, bit88 & ~bit27, then
        // equals bit88 & ~bit22.
        state.bit27 = state.bit22 & state.bit88;
        state.bit81 = state.bit27 ^ state.bit81;
        state.bit69 = state.bit27 ^ state.bit69;
        state.bit61 = state.bit27 ^ state.bit61;
        state.bit12 = state.bit82 | state.bit27;
        state.bit12 = state.bit22 ^ state.bit12;
        state.bit27 = state.bit88 & ~ state.bit27;
        // Back on the bit63 inputs, this builds bit2, which is folded into bit89 and also XORed
        // into bit71.
        state.bit2 = state.bit70 & ~ state.bit63;
        state.bit2 = state.bit48 ^ state.bit2;
        state.bit89 = state.bit2 ^ state.bit89;
        state.bit89 = state.bit89 & ~ state.bit47;
        state.bit89 = state.bit30 ^ state.bit89;
        state.bit89 = state.bit80 | state.bit89;
        state.bit71 = state.bit2 ^ state.bit71;
        state.bit38 = state.bit71 ^ state.bit38;
        state.bit45 = state.bit38 ^ state.bit45;
        // bit90 is folded here and immediately used to mask bit88 and bit56. It is read throughout
        // the bit142 and bit145 stages.
        state.bit90 = state.bit45 ^ state.bit90;
        state.bit45 = state.bit88 & ~ state.bit90;
        state.bit38 = state.bit56 & ~ state.bit90;
        state.bit73 = state.bit73 & ~ state.bit63;
        state.bit73 = state.bit66 ^ state.bit73;
        state.bit40 = state.bit73 ^ state.bit40;
        state.bit40 = state.bit64 & state.bit40;
        state.bit40 = state.bit34 ^ state.bit40;
        state.bit40 = state.bit84 | state.bit40;
        state.bit40 = state.bit86 ^ state.bit40;
        state.bit40 = state.bit40 ^ state.bit91;
        state.bit86 = state.bit43 | state.bit40;
        state.bit34 = state.bit40 & ~ state.bit43;
        state.bit73 = state.bit31 | state.bit40;
        // Clearing the bits of bit63 and then XORing bit63 back in acts as an OR. Where bit63 is 1
        // the masked value is 0, so the XOR gives 1. Elsewhere the masked value is kept.
        state.bit70 = state.bit70 & ~ state.bit63;
        state.bit70 = state.bit70 & ~ state.bit65;
        state.bit70 = state.bit63 ^ state.bit70;
        state.bit70 = state.bit47 | state.bit70;
        state.bit70 = state.bit92 ^ state.bit70;
        state.bit35 = state.bit70 ^ state.bit35;
        // bit26 receives this stage's result and later serves as a mask in the bit29 stage.
        state.bit26 = state.bit35 ^ state.bit26;
        state.bit35 = state.bit48 & ~ state.bit63;
        state.bit35 = state.bit64 ^ state.bit35;
        state.bit35 = state.bit35 & ~ state.bit65;
        state.bit35 = state.bit76 ^ state.bit35;
        state.bit75 = state.bit35 ^ state.bit75;
        state.bit89 = state.bit75 ^ state.bit89;
        // bit93 is folded here, and bit89 is then reused as bit93 | bit6.
        state.bit93 = state.bit89 ^ state.bit93;
        state.bit89 = state.bit93 | state.bit6;
        // A new stage builds bit94 from bit25 and bit3, both still holding their entry values, and
        // folds it into bit97. bit97 is then combined mostly with bit99, bit54 and bit101.
        state.bit94 = state.bit94 & ~ state.bit25;
        state.bit94 = state.bit95 ^ state.bit94;
        state.bit94 = state.bit3 & state.bit94;
        state.bit94 = state.bit96 ^ state.bit94;
        state.bit97 = state.bit94 ^ state.bit97;
        state.bit94 = state.bit98 ^ state.bit97;
        // bit95 must read bit96 = bit97 & ~bit99 before bit96 is replaced with bit54 & ~bit96. The
        // two results split that value by bit54.
        state.bit96 = state.bit97 & ~ state.bit99;
        state.bit95 = state.bit54 & state.bit96;
        state.bit96 = state.bit54 & ~ state.bit96;
        state.bit96 = state.bit100 ^ state.bit96;
        state.bit96 = state.bit101 & state.bit96;
        state.bit75 = state.bit97 & ~ state.bit102;
        state.bit75 = state.bit99 ^ state.bit75;
        state.bit75 = state.bit54 & state.bit75;
        state.bit35 = state.bit97 & ~ state.bit99;
        state.bit35 = state.bit102 ^ state.bit35;
        state.bit76 = state.bit54 & state.bit35;
        state.bit76 = state.bit94 ^ state.bit76;
        state.bit96 = state.bit76 ^ state.bit96;
        state.bit76 = state.bit54 | state.bit35;
        state.bit76 = state.bit101 & state.bit76;
        state.bit94 = state.bit97 & state.bit99;
        state.bit94 = state.bit103 ^ state.bit94;
        // bit70 and bit94 both become bit54 & bit94. bit70 reads bit94 before it is overwritten,
        // so the two receive equal values.
        state.bit70 = state.bit54 & state.bit94;
        state.bit94 = state.bit54 & state.bit94;
        state.bit92 = state.bit97 & state.bit99;
        state.bit92 = state.bit102 ^ state.bit92;
        state.bit92 = state.bit54 & ~ state.bit92;
        state.bit66 = state.bit97 & ~ state.bit99;
        state.bit66 = state.bit103 ^ state.bit66;
        state.bit94 = state.bit66 ^ state.bit94;
        state.bit94 = state.bit101 & ~ state.bit94;
        state.bit66 = state.bit97 & ~ state.bit99;
        state.bit66 = state.bit100 ^ state.bit66;
        state.bit66 = state.bit54 & state.bit66;
        state.bit66 = state.bit101 & ~ state.bit66;
        // bit103 = bit100 ^ bit97 is XORed into bit75 and then masked by ~bit54. bit75 must take
        // its copy first.
        state.bit103 = state.bit100 ^ state.bit97;
        state.bit75 = state.bit103 ^ state.bit75;
        state.bit103 = state.bit103 & ~ state.bit54;
        state.bit104 = state.bit97 & ~ state.bit104;
        state.bit104 = state.bit100 ^ state.bit104;
        state.bit103 = state.bit104 ^ state.bit103;
        state.bit103 = state.bit101 & state.bit103;
        state.bit103 = state.bit75 ^ state.bit103;
        state.bit103 = state.bit52 | state.bit103;
        state.bit75 = state.bit99 ^ state.bit97;
        state.bit75 = state.bit54 & state.bit75;
        state.bit75 = state.bit104 ^ state.bit75;
        state.bit104 = state.bit97 & ~ state.bit105;
        state.bit95 = state.bit104 ^ state.bit95;
        state.bit94 = state.bit95 ^ state.bit94;
        state.bit94 = state.bit94 & state.bit52;
        state.bit98 = state.bit97 & ~ state.bit98;
        state.bit98 = state.bit105 ^ state.bit98;
        state.bit106 = state.bit98 ^ state.bit106;
        state.bit106 = state.bit101 & ~ state.bit106;
        state.bit106 = state.bit52 & ~ state.bit106;
        state.bit106 = state.bit96 ^ state.bit106;
        state.bit107 = state.bit106 ^ state.bit107;
        state.bit70 = state.bit98 ^ state.bit70;
        state.bit70 = state.bit101 & state.bit70;
        state.bit70 = state.bit75 ^ state.bit70;
        state.bit70 = state.bit70 & state.bit52;
        // Reduces to bit99 & ~bit97. The AND keeps bit99 only where bit97 is 1, and the XOR then
        // cancels exactly those bits.
        state.bit75 = state.bit97 & state.bit99;
        state.bit75 = state.bit99 ^ state.bit75;
        state.bit75 = state.bit54 & ~ state.bit75;
        state.bit75 = state.bit35 ^ state.bit75;
        state.bit66 = state.bit75 ^ state.bit66;
        state.bit70 = state.bit66 ^ state.bit70;
        // bit108 is folded here. The steps down to bit112 combine it with bit87, bit42 and bit6
        // only.
        state.bit108 = state.bit70 ^ state.bit108;
        // bit70 = bit108 & ~bit87, so bit108 & ~bit70 simplifies to bit108 & bit87. Worked case:
        // bit108=1 and bit87=1 give bit70=0 and bit75=1.
        state.bit70 = state.bit108 & ~ state.bit87;
        state.bit75 = state.bit108 & ~ state.bit70;
        state.bit75 = state.bit75 ^ state.bit42;
        state.bit35 = state.bit6 | state.bit108;
        state.bit98 = state.bit93 | state.bit35;
        // In the same way, bit96 = bit108 & ~(bit108 & ~bit6) = bit108 & bit6.
        state.bit106 = state.bit108 & ~ state.bit6;
        state.bit96 = state.bit108 & ~ state.bit106;
        state.bit105 = state.bit42 & ~ state.bit108;
        state.bit95 = state.bit108 & state.bit87;
        state.bit105 = state.bit95 ^ state.bit105;
        state.bit104 = state.bit42 & state.bit95;
        state.bit100 = state.bit6 ^ state.bit108;
        state.bit71 = state.bit42 & state.bit108;
        state.bit71 = state.bit70 ^ state.bit71;
        state.bit2 = state.bit42 & state.bit108;
        state.bit2 = state.bit95 ^ state.bit2;
        state.bit95 = state.bit87 & ~ state.bit108;
        // bit95 is bit87 & ~bit108 here, so bit95 | bit108 equals bit87 | bit108 before the XOR
        // with bit42.
        state.bit30 = state.bit95 | state.bit108;
        state.bit30 = state.bit30 ^ state.bit42;
        state.bit104 = state.bit95 ^ state.bit104;
        state.bit19 = state.bit42 & state.bit108;
        state.bit19 = state.bit95 ^ state.bit19;
        state.bit95 = state.bit42 & ~ state.bit108;
        state.bit95 = state.bit70 ^ state.bit95;
        state.bit7 = state.bit42 & ~ state.bit108;
        state.bit15 = state.bit6 & ~ state.bit108;
        state.bit14 = state.bit108 | state.bit15;
        state.bit5 = state.bit87 ^ state.bit108;
        // (bit42 & ~bit5) ^ bit5 equals bit42 | bit5. Where bit5 is 1 the XOR gives 1, and
        // elsewhere bit42 passes through. The next pair gives bit5 & ~bit42.
        state.bit9 = state.bit42 & ~ state.bit5;
        state.bit9 = state.bit5 ^ state.bit9;
        state.bit109 = state.bit42 & state.bit5;
        state.bit109 = state.bit5 ^ state.bit109;
        state.bit7 = state.bit5 ^ state.bit7;
        state.bit110 = state.bit42 & state.bit5;
        state.bit110 = state.bit108 ^ state.bit110;
        state.bit111 = state.bit42 & state.bit108;
        state.bit111 = state.bit87 ^ state.bit111;
        state.bit112 = state.bit6 & state.bit108;
        state.bit103 = state.bit66 ^ state.bit103;
        // bit113 is folded here, and bit115 gets the result of the following group. bit45 = bit88
        // & ~bit90 then becomes bit115 & ~bit45.
        state.bit113 = state.bit103 ^ state.bit113;
        state.bit114 = state.bit97 & state.bit114;
        state.bit114 = state.bit99 ^ state.bit114;
        state.bit92 = state.bit114 ^ state.bit92;
        state.bit76 = state.bit92 ^ state.bit76;
        state.bit94 = state.bit76 ^ state.bit94;
        state.bit115 = state.bit94 ^ state.bit115;
        state.bit45 = state.bit115 & ~ state.bit45;
        // A new stage folds its value into bit118. bit118 then steers the steps through bit145,
        // together with bit119, bit120, bit123 and bit17.
        state.bit91 = state.bit91 & state.bit25;
        state.bit91 = state.bit116 ^ state.bit91;
        state.bit91 = state.bit23 | state.bit91;
        state.bit117 = state.bit91 ^ state.bit117;
        state.bit117 = state.bit117 & ~ state.bit3;
        state.bit117 = state.bit24 ^ state.bit117;
        state.bit118 = state.bit117 ^ state.bit118;
        // bit24 and bit117 both end up as bit120 | (bit118 & ~bit119). The value is computed twice
        // so each field carries its own copy into later steps.
        state.bit117 = state.bit118 & ~ state.bit119;
        state.bit24 = state.bit120 | state.bit117;
        state.bit117 = state.bit120 | state.bit117;
        state.bit121 = state.bit118 & state.bit121;
        state.bit121 = state.bit122 ^ state.bit121;
        state.bit121 = state.bit123 & ~ state.bit121;
        state.bit124 = state.bit118 & ~ state.bit124;
        state.bit124 = state.bit125 ^ state.bit124;
        // (bit118 & ~bit119) ^ bit119 equals bit118 | bit119, which is then masked by bit120.
        state.bit125 = state.bit118 & ~ state.bit119;
        state.bit125 = state.bit119 ^ state.bit125;
        state.bit125 = state.bit120 & state.bit125;
        state.bit126 = state.bit118 & ~ state.bit126;
        state.bit126 = state.bit127 ^ state.bit126;
        state.bit126 = state.bit123 & ~ state.bit126;
        state.bit128 = state.bit128 & ~ state.bit118;
        state.bit127 = state.bit118 & ~ state.bit120;
        state.bit122 = state.bit118 & state.bit119;
        state.bit91 = state.bit118 & ~ state.bit129;
        state.bit91 = state.bit130 ^ state.bit91;
        state.bit23 = state.bit118 & state.bit131;
        state.bit23 = state.bit132 ^ state.bit23;
        state.bit23 = state.bit123 & ~ state.bit23;
        state.bit133 = state.bit118 & ~ state.bit133;
        state.bit133 = state.bit134 ^ state.bit133;
        state.bit133 = state.bit123 & ~ state.bit133;
        state.bit133 = state.bit124 ^ state.bit133;
        // (bit118 & bit119) ^ bit119 equals bit119 & ~bit118, which is then masked by ~bit120.
        state.bit124 = state.bit118 & state.bit119;
        state.bit124 = state.bit119 ^ state.bit124;
        state.bit124 = state.bit124 & ~ state.bit120;
        state.bit134 = state.bit135 | state.bit118;
        state.bit134 = state.bit130 ^ state.bit134;
        state.bit23 = state.bit134 ^ state.bit23;
        state.bit134 = state.bit118 & state.bit130;
        state.bit134 = state.bit136 ^ state.bit134;
        state.bit134 = state.bit123 & state.bit134;
        state.bit134 = state.bit137 ^ state.bit134;
        state.bit134 = state.bit17 & ~ state.bit134;
        state.bit134 = state.bit133 ^ state.bit134;
        state.bit138 = state.bit134 ^ state.bit138;
        state.bit139 = state.bit118 & ~ state.bit139;
        state.bit139 = state.bit135 ^ state.bit139;
        state.bit139 = state.bit123 & state.bit139;
        state.bit139 = state.bit91 ^ state.bit139;
        state.bit140 = state.bit118 & ~ state.bit140;
        state.bit140 = state.bit136 ^ state.bit140;
        state.bit121 = state.bit140 ^ state.bit121;
        state.bit131 = state.bit118 & state.bit131;
        state.bit131 = state.bit141 ^ state.bit131;
        state.bit131 = state.bit17 & ~ state.bit131;
        state.bit131 = state.bit121 ^ state.bit131;
        // bit142 is folded here. The steps through bit52 combine it with bit88, bit90, bit115,
        // bit36 and bit59.
        state.bit142 = state.bit131 ^ state.bit142;
        state.bit131 = state.bit142 | state.bit88;
        state.bit121 = state.bit142 & ~ state.bit90;
        state.bit141 = state.bit142 ^ state.bit88;
        state.bit140 = state.bit141 & ~ state.bit90;
        state.bit140 = state.bit142 ^ state.bit140;
        state.bit140 = state.bit115 & ~ state.bit140;
        state.bit136 = state.bit141 & ~ state.bit90;
        state.bit136 = state.bit131 ^ state.bit136;
        state.bit136 = state.bit115 & ~ state.bit136;
        state.bit131 = state.bit141 & ~ state.bit90;
        state.bit131 = state.bit88 ^ state.bit131;
        state.bit45 = state.bit131 ^ state.bit45;
        state.bit121 = state.bit141 ^ state.bit121;
        state.bit121 = state.bit115 & state.bit121;
        state.bit131 = state.bit90 | state.bit141;
        state.bit131 = state.bit142 ^ state.bit131;
        state.bit136 = state.bit131 ^ state.bit136;
        // bit131 reduces to bit90 & ~bit141. bit141 must take bit131 & bit115 before bit131 keeps
        // only the bits where bit115 is 0.
        state.bit131 = state.bit90 | state.bit141;
        state.bit131 = state.bit141 ^ state.bit131;
        state.bit141 = state.bit131 & state.bit115;
        state.bit131 = state.bit131 & ~ state.bit115;
        // Three products of bit88 and bit142 appear in this group: bit88 & ~bit142, bit88 &
        // bit142, and further on bit142 & ~bit88.
        state.bit91 = state.bit88 & ~ state.bit142;
        state.bit135 = state.bit90 | state.bit91;
        state.bit134 = state.bit115 & ~ state.bit91;
        state.bit141 = state.bit91 ^ state.bit141;
        state.bit141 = state.bit36 | state.bit141;
        state.bit133 = state.bit91 & ~ state.bit90;
        state.bit137 = state.bit90 | state.bit142;
        state.bit132 = state.bit88 & state.bit142;
        state.bit137 = state.bit132 ^ state.bit137;
        state.bit121 = state.bit137 ^ state.bit121;
        state.bit141 = state.bit121 ^ state.bit141;
        state.bit121 = state.bit142 & ~ state.bit88;
        state.bit137 = state.bit121 & ~ state.bit90;
        state.bit137 = state.bit91 ^ state.bit137;
        state.bit134 = state.bit137 ^ state.bit134;
        state.bit134 = state.bit36 | state.bit134;
        state.bit134 = state.bit136 ^ state.bit134;
        // bit136 takes bit59 & ~bit134 before bit134 is masked by ~bit59. Swapping the two steps
        // would make bit136 always 0.
        state.bit136 = state.bit59 & ~ state.bit134;
        state.bit134 = state.bit134 & ~ state.bit59;
        state.bit137 = state.bit115 & ~ state.bit121;
        state.bit137 = state.bit133 ^ state.bit137;
        state.bit137 = state.bit137 & ~ state.bit36;
        state.bit135 = state.bit121 ^ state.bit135;
        state.bit140 = state.bit135 ^ state.bit140;
        state.bit137 = state.bit140 ^ state.bit137;
        state.bit140 = state.bit59 | state.bit137;
        state.bit140 = state.bit141 ^ state.bit140;
        state.bit143 = state.bit140 ^ state.bit143;
        state.bit137 = state.bit137 & state.bit59;
        state.bit137 = state.bit141 ^ state.bit137;
        state.bit137 = state.bit137 ^ state.bit123;
        state.bit131 = state.bit121 ^ state.bit131;
        state.bit131 = state.bit36 | state.bit131;
        state.bit131 = state.bit45 ^ state.bit131;
        state.bit134 = state.bit131 ^ state.bit134;
        // bit68 and bit52 are only updated here. Their earlier reads in the bit63 and bit47 stages
        // saw the values they held on entry.
        state.bit68 = state.bit134 ^ state.bit68;
        state.bit136 = state.bit131 ^ state.bit136;
        state.bit52 = state.bit136 ^ state.bit52;
        state.bit130 = state.bit118 & ~ state.bit130;
        state.bit130 = state.bit144 ^ state.bit130;
        state.bit126 = state.bit130 ^ state.bit126;
        state.bit126 = state.bit17 & ~ state.bit126;
        state.bit126 = state.bit139 ^ state.bit126;
        state.bit145 = state.bit126 ^ state.bit145;
        // bit145 has just been folded. bit139 and bit130 both start as bit145 & ~bit90, and bit144
        // and bit130 then both become that value ANDed with bit56.
        state.bit126 = state.bit145 | state.bit32;
        state.bit139 = state.bit145 & ~ state.bit90;
        state.bit130 = state.bit145 & ~ state.bit90;
        state.bit144 = state.bit130 & state.bit56;
        state.bit130 = state.bit130 & state.bit56;
        state.bit136 = state.bit56 | state.bit145;
        state.bit136 = state.bit136 & ~ state.bit36;
        // bit134 and bit131 split bit56 by bit131 = bit90 | bit145. bit134 must read bit131 before
        // it is overwritten.
        state.bit131 = state.bit90 | state.bit145;
        state.bit134 = state.bit56 & ~ state.bit131;
        state.bit131 = state.bit56 & state.bit131;
        state.bit129 = state.bit118 & state.bit129;
        state.bit129 = state.bit146 ^ state.bit129;
        state.bit129 = state.bit123 & ~ state.bit129;
        state.bit129 = state.bit128 ^ state.bit129;
        state.bit129 = state.bit17 & ~ state.bit129;
        state.bit129 = state.bit23 ^ state.bit129;
        // bit147 is folded here. The steps down to bit99 combine it with bit85, bit113, bit22,
        // bit21, bit39 and bit58.
        state.bit147 = state.bit129 ^ state.bit147;
        state.bit129 = state.bit147 & ~ state.bit85;
        state.bit129 = state.bit129 & ~ state.bit21;
        // bit23 = bit147 | bit113. The following pair (bit85 | bit23) ^ bit23 reduces to bit85 &
        // ~bit23 and is then masked by bit22.
        state.bit23 = state.bit147 | state.bit113;
        state.bit128 = state.bit85 | state.bit23;
        state.bit128 = state.bit23 ^ state.bit128;
        state.bit128 = state.bit22 & state.bit128;
        // Per bit, bit146 is bit147 where bit85 is 1. Where bit85 is 0 it is (bit147 | bit113) ^
        // bit147 = bit113 & ~bit147. The next two steps split it by bit22.
        state.bit146 = state.bit23 & ~ state.bit85;
        state.bit146 = state.bit147 ^ state.bit146;
        state.bit45 = state.bit22 & state.bit146;
        state.bit146 = state.bit146 & ~ state.bit22;
        state.bit121 = state.bit23 & ~ state.bit85;
        state.bit141 = state.bit23 & ~ state.bit85;
        state.bit140 = state.bit23 & ~ state.bit113;
        state.bit135 = state.bit85 | state.bit140;
        state.bit135 = state.bit147 ^ state.bit135;
        state.bit140 = state.bit85 | state.bit140;
        state.bit140 = state.bit140 | state.bit22;
        state.bit133 = state.bit147 & ~ state.bit113;
        state.bit91 = state.bit133 & ~ state.bit85;
        state.bit91 = state.bit113 ^ state.bit91;
        state.bit133 = state.bit133 & ~ state.bit85;
        state.bit132 = state.bit147 & ~ state.bit85;
        state.bit116 = state.bit147 ^ state.bit113;
        state.bit94 = state.bit116 & ~ state.bit85;
        state.bit76 = state.bit22 | state.bit94;
        state.bit76 = state.bit135 ^ state.bit76;
        state.bit94 = state.bit94 & ~ state.bit22;
        state.bit94 = state.bit91 ^ state.bit94;
        state.bit141 = state.bit116 ^ state.bit141;
        state.bit141 = state.bit141 & ~ state.bit22;
        state.bit141 = state.bit135 ^ state.bit141;
        state.bit141 = state.bit141 | state.bit39;
        state.bit146 = state.bit116 ^ state.bit146;
        state.bit133 = state.bit116 ^ state.bit133;
        state.bit91 = state.bit22 & state.bit133;
        state.bit91 = state.bit39 | state.bit91;
        state.bit91 = state.bit76 ^ state.bit91;
        state.bit133 = state.bit22 & ~ state.bit133;
        state.bit133 = state.bit135 ^ state.bit133;
        state.bit141 = state.bit133 ^ state.bit141;
        // (bit147 & ~bit85) ^ bit147 equals bit147 & bit85.
        state.bit133 = state.bit147 & ~ state.bit85;
        state.bit133 = state.bit147 ^ state.bit133;
        state.bit135 = state.bit133 & ~ state.bit22;
        state.bit128 = state.bit133 ^ state.bit128;
        state.bit76 = state.bit85 | state.bit147;
        state.bit76 = state.bit23 ^ state.bit76;
        state.bit76 = state.bit76 | state.bit22;
        state.bit76 = state.bit85 ^ state.bit76;
        state.bit76 = state.bit39 | state.bit76;
        state.bit76 = state.bit146 ^ state.bit76;
        // bit146 = bit147 & bit113, so bit113 & ~bit146 equals bit113 & ~bit147 before the OR with
        // bit85.
        state.bit146 = state.bit147 & state.bit113;
        state.bit23 = state.bit113 & ~ state.bit146;
        state.bit23 = state.bit85 | state.bit23;
        state.bit92 = state.bit146 ^ state.bit85;
        state.bit45 = state.bit92 ^ state.bit45;
        state.bit45 = state.bit45 & ~ state.bit39;
        state.bit135 = state.bit146 ^ state.bit135;
        state.bit135 = state.bit135 & ~ state.bit39;
        state.bit146 = state.bit113 & ~ state.bit147;
        state.bit114 = state.bit146 & ~ state.bit22;
        state.bit114 = state.bit133 ^ state.bit114;
        state.bit114 = state.bit114 & ~ state.bit39;
        state.bit114 = state.bit128 ^ state.bit114;
        state.bit114 = state.bit58 & ~ state.bit114;
        state.bit128 = state.bit146 & ~ state.bit85;
        state.bit140 = state.bit128 ^ state.bit140;
        state.bit140 = state.bit58 & state.bit140;
        state.bit140 = state.bit141 ^ state.bit140;
        // bit84 is updated only here. Its earlier reads in the bit63 stage used the value it held
        // on entry.
        state.bit84 = state.bit140 ^ state.bit84;
        state.bit23 = state.bit146 ^ state.bit23;
        state.bit23 = state.bit22 & ~ state.bit23;
        state.bit23 = state.bit116 ^ state.bit23;
        state.bit45 = state.bit23 ^ state.bit45;
        state.bit114 = state.bit45 ^ state.bit114;
        // After bit48 is folded, it is split by bit52: bit48 & bit52, bit48 & ~bit52, and (bit48 &
        // ~bit52) ^ bit52 = bit48 | bit52.
        state.bit48 = state.bit114 ^ state.bit48;
        state.bit114 = state.bit48 & state.bit52;
        state.bit45 = state.bit48 & ~ state.bit52;
        state.bit23 = state.bit48 & ~ state.bit52;
        state.bit23 = state.bit52 ^ state.bit23;
        state.bit121 = state.bit146 ^ state.bit121;
        state.bit121 = state.bit121 & ~ state.bit22;
        state.bit121 = state.bit92 ^ state.bit121;
        state.bit135 = state.bit121 ^ state.bit135;
        state.bit135 = state.bit58 & ~ state.bit135;
        state.bit135 = state.bit76 ^ state.bit135;
        state.bit148 = state.bit135 ^ state.bit148;
        state.bit146 = state.bit146 ^ state.bit85;
        state.bit146 = state.bit22 & ~ state.bit146;
        state.bit146 = state.bit85 ^ state.bit146;
        state.bit146 = state.bit146 | state.bit39;
        state.bit146 = state.bit94 ^ state.bit146;
        state.bit146 = state.bit58 & state.bit146;
        state.bit146 = state.bit91 ^ state.bit146;
        state.bit99 = state.bit146 ^ state.bit99;
        // The first overwrite of bit25. Every earlier read, from the bit24 step down to the bit91
        // stage, used its entry value. Here it is replaced by bit149 & ~bit25, built into bit152.
        state.bit25 = state.bit149 & ~ state.bit25;
        state.bit25 = state.bit150 ^ state.bit25;
        state.bit25 = state.bit3 & ~ state.bit25;
        state.bit25 = state.bit151 ^ state.bit25;
        state.bit152 = state.bit25 ^ state.bit152;
        state.bit122 = state.bit152 ^ state.bit122;
        state.bit122 = state.bit122 | state.bit120;
        state.bit25 = state.bit118 & state.bit152;
        // bit151 = bit119 & bit152, so bit152 & ~bit151 simplifies to bit152 & ~bit119. The pair
        // after it, (bit118 & ~bit3) ^ bit3, equals bit118 | bit3.
        state.bit151 = state.bit119 & state.bit152;
        state.bit3 = state.bit152 & ~ state.bit151;
        state.bit150 = state.bit118 & ~ state.bit3;
        state.bit150 = state.bit3 ^ state.bit150;
        state.bit150 = state.bit150 | state.bit120;
        // (bit118 & ~bit151) ^ bit151 equals bit118 | bit151, which is then masked by ~bit120.
        state.bit3 = state.bit118 & ~ state.bit151;
        state.bit3 = state.bit151 ^ state.bit3;
        state.bit3 = state.bit3 & ~ state.bit120;
        state.bit149 = state.bit120 & ~ state.bit151;
        state.bit146 = state.bit118 & ~ state.bit151;
        state.bit91 = state.bit120 & state.bit151;
        state.bit94 = state.bit118 & ~ state.bit151;
        state.bit135 = state.bit118 & state.bit151;
        state.bit135 = state.bit152 ^ state.bit135;
        state.bit117 = state.bit135 ^ state.bit117;
        state.bit117 = state.bit153 & state.bit117;
        state.bit3 = state.bit135 ^ state.bit3;
        state.bit76 = state.bit152 & ~ state.bit119;
        state.bit121 = state.bit118 & state.bit76;
        state.bit121 = state.bit76 ^ state.bit121;
        state.bit149 = state.bit121 ^ state.bit149;
        state.bit149 = state.bit153 & ~ state.bit149;
        state.bit121 = state.bit121 & ~ state.bit120;
        state.bit92 = state.bit118 & state.bit76;
        state.bit92 = state.bit119 ^ state.bit92;
        state.bit24 = state.bit92 ^ state.bit24;
        state.bit24 = state.bit153 & ~ state.bit24;
        state.bit24 = state.bit121 ^ state.bit24;
        state.bit24 = state.bit123 & ~ state.bit24;
        state.bit25 = state.bit76 ^ state.bit25;
        state.bit122 = state.bit25 ^ state.bit122;
        state.bit122 = state.bit153 & ~ state.bit122;
        state.bit25 = state.bit118 & state.bit76;
        state.bit25 = state.bit151 ^ state.bit25;
        state.bit91 = state.bit25 ^ state.bit91;
        state.bit91 = state.bit153 & ~ state.bit91;
        state.bit91 = state.bit3 ^ state.bit91;
        state.bit3 = state.bit120 & ~ state.bit25;
        state.bit3 = state.bit135 ^ state.bit3;
        state.bit122 = state.bit3 ^ state.bit122;
        state.bit122 = state.bit123 & state.bit122;
        state.bit3 = state.bit152 & ~ state.bit120;
        state.bit135 = state.bit119 ^ state.bit152;
        state.bit151 = state.bit118 & ~ state.bit135;
        state.bit121 = state.bit135 ^ state.bit118;
        state.bit150 = state.bit121 ^ state.bit150;
        state.bit121 = state.bit118 & ~ state.bit135;
        state.bit121 = state.bit76 ^ state.bit121;
        state.bit121 = state.bit121 ^ state.bit120;
        state.bit146 = state.bit135 ^ state.bit146;
        state.bit124 = state.bit146 ^ state.bit124;
        state.bit117 = state.bit124 ^ state.bit117;
        state.bit117 = state.bit123 & ~ state.bit117;
        state.bit124 = state.bit120 & ~ state.bit152;
        state.bit124 = state.bit25 ^ state.bit124;
        state.bit124 = state.bit153 & state.bit124;
        state.bit25 = state.bit152 | state.bit119;
        state.bit94 = state.bit25 ^ state.bit94;
        state.bit3 = state.bit94 ^ state.bit3;
        state.bit124 = state.bit3 ^ state.bit124;
        state.bit122 = state.bit124 ^ state.bit122;
        // bit29 is folded here. The rest of the chain combines it with bit31, bit40, bit43, bit85,
        // bit147, bit21, bit107, bit26 and bit6.
        state.bit29 = state.bit122 ^ state.bit29;
        // (bit29 & ~bit31) ^ bit29 equals bit29 & bit31, which is then ORed with bit43.
        state.bit122 = state.bit29 & ~ state.bit31;
        state.bit122 = state.bit29 ^ state.bit122;
        state.bit122 = state.bit43 | state.bit122;
        state.bit124 = state.bit29 ^ state.bit85;
        state.bit3 = state.bit147 & state.bit124;
        state.bit3 = state.bit85 ^ state.bit3;
        state.bit94 = state.bit124 ^ state.bit147;
        state.bit146 = state.bit21 | state.bit124;
        state.bit135 = state.bit147 & state.bit124;
        state.bit76 = state.bit147 & state.bit29;
        state.bit92 = state.bit85 | state.bit29;
        state.bit92 = state.bit147 & ~ state.bit92;
        state.bit92 = state.bit92 & ~ state.bit21;
        state.bit116 = state.bit29 & state.bit85;
        state.bit140 = state.bit147 & state.bit116;
        state.bit140 = state.bit116 ^ state.bit140;
        state.bit146 = state.bit140 ^ state.bit146;
        state.bit146 = state.bit107 & ~ state.bit146;
        state.bit146 = state.bit26 | state.bit146;
        state.bit140 = state.bit140 & ~ state.bit21;
        state.bit141 = state.bit21 | state.bit116;
        state.bit141 = state.bit94 ^ state.bit141;
        state.bit116 = state.bit116 & ~ state.bit21;
        state.bit116 = state.bit3 ^ state.bit116;
        state.bit116 = state.bit107 & ~ state.bit116;
        state.bit94 = state.bit29 & ~ state.bit40;
        state.bit128 = state.bit94 ^ state.bit31;
        state.bit128 = state.bit128 & ~ state.bit43;
        state.bit133 = state.bit31 | state.bit94;
        state.bit133 = state.bit94 ^ state.bit133;
        state.bit128 = state.bit133 ^ state.bit128;
        state.bit133 = state.bit94 & ~ state.bit31;
        state.bit103 = state.bit40 | state.bit94;
        state.bit66 = state.bit103 & ~ state.bit31;
        state.bit154 = state.bit103 ^ state.bit31;
        state.bit155 = state.bit43 | state.bit154;
        state.bit155 = state.bit66 ^ state.bit155;
        state.bit155 = state.bit155 & ~ state.bit26;
        state.bit103 = state.bit103 & ~ state.bit31;
        // bit156 and bit158 both start as bit29 & ~bit31 and then diverge. The same product is
        // built again for bit103 near the end.
        state.bit156 = state.bit29 & ~ state.bit31;
        state.bit157 = state.bit31 | state.bit29;
        state.bit158 = state.bit29 & ~ state.bit31;
        // bit159 starts as bit85 & ~bit29. The later bit85 & ~bit159 therefore equals bit85 &
        // bit29, and bit159 is finally reset to bit147 & ~bit29.
        state.bit159 = state.bit85 & ~ state.bit29;
        state.bit92 = state.bit159 ^ state.bit92;
        state.bit116 = state.bit92 ^ state.bit116;
        state.bit116 = state.bit116 & ~ state.bit26;
        state.bit92 = state.bit147 & state.bit159;
        state.bit92 = state.bit92 & ~ state.bit21;
        state.bit160 = state.bit21 & state.bit159;
        state.bit159 = state.bit85 & ~ state.bit159;
        state.bit135 = state.bit159 ^ state.bit135;
        state.bit161 = state.bit147 & ~ state.bit159;
        state.bit161 = state.bit124 ^ state.bit161;
        state.bit161 = state.bit21 | state.bit161;
        state.bit76 = state.bit159 ^ state.bit76;
        state.bit159 = state.bit147 & ~ state.bit29;
        state.bit140 = state.bit159 ^ state.bit140;
        state.bit140 = state.bit107 & ~ state.bit140;
        state.bit140 = state.bit141 ^ state.bit140;
        state.bit116 = state.bit140 ^ state.bit116;
        state.bit116 = state.bit116 ^ state.bit120;
        // This group splits bit116 against bit137. The pair (bit116 & bit137) ^ bit137 equals
        // bit137 & ~bit116, and (bit116 & ~bit137) ^ bit137 equals bit116 | bit137.
        state.bit140 = state.bit116 & ~ state.bit137;
        state.bit141 = state.bit116 & state.bit137;
        state.bit141 = state.bit137 ^ state.bit141;
        state.bit159 = state.bit116 & state.bit137;
        state.bit162 = state.bit116 & ~ state.bit137;
        state.bit162 = state.bit137 ^ state.bit162;
        state.bit163 = state.bit116 & state.bit137;
        state.bit164 = state.bit29 ^ state.bit40;
        state.bit158 = state.bit164 ^ state.bit158;
        state.bit165 = state.bit158 & ~ state.bit43;
        state.bit165 = state.bit26 | state.bit165;
        state.bit164 = state.bit164 ^ state.bit31;
        state.bit34 = state.bit164 ^ state.bit34;
        state.bit164 = state.bit40 & ~ state.bit29;
        state.bit166 = state.bit31 | state.bit164;
        state.bit86 = state.bit166 ^ state.bit86;
        state.bit166 = state.bit86 & ~ state.bit26;
        state.bit166 = state.bit86 ^ state.bit166;
        state.bit166 = state.bit6 & ~ state.bit166;
        state.bit156 = state.bit164 ^ state.bit156;
        state.bit122 = state.bit156 ^ state.bit122;
        state.bit122 = state.bit26 | state.bit122;
        state.bit122 = state.bit34 ^ state.bit122;
        state.bit166 = state.bit122 ^ state.bit166;
        state.bit33 = state.bit166 ^ state.bit33;
        state.bit156 = state.bit43 & ~ state.bit156;
        state.bit156 = state.bit26 | state.bit156;
        state.bit103 = state.bit164 ^ state.bit103;
        state.bit166 = state.bit164 ^ state.bit31;
        state.bit166 = state.bit43 & ~ state.bit166;
        state.bit166 = state.bit158 ^ state.bit166;
        state.bit156 = state.bit166 ^ state.bit156;
        state.bit133 = state.bit164 ^ state.bit133;
        state.bit4 = state.bit133 ^ state.bit4;
        state.bit165 = state.bit4 ^ state.bit165;
        // bit164 is bit40 & ~bit29 here, so bit40 & ~bit164 simplifies to bit40 & bit29. That
        // value is still in bit164 when it is later XORed into bit157.
        state.bit164 = state.bit40 & ~ state.bit164;
        state.bit73 = state.bit164 ^ state.bit73;
        state.bit73 = state.bit43 & state.bit73;
        state.bit73 = state.bit66 ^ state.bit73;
        state.bit155 = state.bit73 ^ state.bit155;
        state.bit155 = state.bit155 & ~ state.bit6;
        state.bit155 = state.bit156 ^ state.bit155;
        // The second fold into bit118. Steps after this point see the twice-updated value, while
        // the bit118 stage above saw the first.
        state.bit118 = state.bit155 ^ state.bit118;
        state.bit155 = state.bit137 & ~ state.bit118;
        state.bit159 = state.bit155 ^ state.bit159;
        // With bit155 = bit118 ^ bit137, (bit116 & bit155) ^ bit118 selects per bit: bit137 where
        // bit116 is 1 and bit118 where it is 0. The next pair does the reverse, giving bit118
        // where bit116 is 1.
        state.bit155 = state.bit118 ^ state.bit137;
        state.bit73 = state.bit116 & state.bit155;
        state.bit73 = state.bit118 ^ state.bit73;
        state.bit66 = state.bit116 & state.bit155;
        state.bit66 = state.bit137 ^ state.bit66;
        state.bit4 = state.bit116 & state.bit155;
        state.bit133 = state.bit148 & ~ state.bit118;
        // bit166 = bit118 & bit137, so bit137 & ~bit166 equals bit137 & ~bit118 before being
        // masked by bit116.
        state.bit166 = state.bit118 & state.bit137;
        state.bit158 = state.bit116 & ~ state.bit166;
        state.bit122 = state.bit137 & ~ state.bit166;
        state.bit122 = state.bit116 & ~ state.bit122;
        state.bit34 = state.bit148 & state.bit118;
        state.bit86 = state.bit118 | state.bit137;
        state.bit167 = state.bit116 & state.bit86;
        state.bit167 = state.bit155 ^ state.bit167;
        state.bit163 = state.bit86 ^ state.bit163;
        state.bit168 = state.bit116 & ~ state.bit86;
        state.bit169 = state.bit116 & state.bit86;
        state.bit169 = state.bit137 ^ state.bit169;
        state.bit170 = state.bit86 ^ state.bit116;
        state.bit158 = state.bit86 ^ state.bit158;
        // bit86 = bit118 | bit137, so bit86 & ~bit137 equals bit118 & ~bit137, which is then
        // masked by bit116.
        state.bit171 = state.bit86 & ~ state.bit137;
        state.bit171 = state.bit116 & ~ state.bit171;
        state.bit172 = state.bit116 & ~ state.bit86;
        state.bit172 = state.bit118 ^ state.bit172;
        state.bit173 = state.bit118 & ~ state.bit137;
        state.bit4 = state.bit173 ^ state.bit4;
        state.bit174 = state.bit116 & state.bit173;
        state.bit122 = state.bit173 ^ state.bit122;
        state.bit173 = state.bit116 & state.bit173;
        state.bit173 = state.bit86 ^ state.bit173;
        state.bit157 = state.bit164 ^ state.bit157;
        state.bit164 = state.bit157 & ~ state.bit43;
        state.bit164 = state.bit103 ^ state.bit164;
        state.bit164 = state.bit26 | state.bit164;
        state.bit157 = state.bit157 & ~ state.bit43;
        state.bit157 = state.bit31 ^ state.bit157;
        state.bit157 = state.bit26 | state.bit157;
        state.bit157 = state.bit128 ^ state.bit157;
        state.bit157 = state.bit6 & state.bit157;
        state.bit157 = state.bit165 ^ state.bit157;
        // bit8 is updated here for the second time. Its first update, near the start, fed bit9 and
        // the bit10 group. Nothing below reads bit8 again.
        state.bit8 = state.bit157 ^ state.bit8;
        // bit157 is reused as bit29 & ~bit85. The pair (bit147 & bit157) ^ bit157 gives bit157 &
        // ~bit147.
        state.bit157 = state.bit29 & ~ state.bit85;
        state.bit165 = state.bit147 & state.bit157;
        state.bit165 = state.bit157 ^ state.bit165;
        state.bit128 = state.bit107 & ~ state.bit165;
        state.bit103 = state.bit21 | state.bit157;
        state.bit103 = state.bit76 ^ state.bit103;
        state.bit103 = state.bit107 & state.bit103;
        state.bit103 = state.bit165 ^ state.bit103;
        state.bit103 = state.bit26 | state.bit103;
        // bit165 is taken as bit147 & ~bit157 before bit76 and bit175 are built from bit85 |
        // bit157. bit165 is then XORed with bit76.
        state.bit165 = state.bit147 & ~ state.bit157;
        state.bit76 = state.bit85 | state.bit157;
        state.bit175 = state.bit76 ^ state.bit147;
        state.bit92 = state.bit175 ^ state.bit92;
        state.bit92 = state.bit107 & state.bit92;
        state.bit165 = state.bit76 ^ state.bit165;
        state.bit165 = state.bit165 & ~ state.bit21;
        state.bit165 = state.bit135 ^ state.bit165;
        state.bit129 = state.bit76 ^ state.bit129;
        // (bit147 & ~bit157) ^ bit157 equals bit147 | bit157, which is then masked by bit21 and
        // XORed with bit124.
        state.bit76 = state.bit147 & ~ state.bit157;
        state.bit76 = state.bit157 ^ state.bit76;
        state.bit76 = state.bit76 & state.bit21;
        state.bit76 = state.bit124 ^ state.bit76;
        state.bit128 = state.bit76 ^ state.bit128;
        state.bit103 = state.bit128 ^ state.bit103;
        // bit65 is updated here. Its reads in the bit63 stage used the value it held on entry.
        state.bit65 = state.bit103 ^ state.bit65;
        // bit94 is still bit29 & ~bit40, so the XOR gives bit29 & (bit31 ^ bit40). Worked case:
        // bit29=1, bit31=1, bit40=0 gives 1. That is then ORed with bit43 and XORed with bit154.
        state.bit103 = state.bit29 & ~ state.bit31;
        state.bit103 = state.bit94 ^ state.bit103;
        state.bit103 = state.bit43 | state.bit103;
        state.bit103 = state.bit154 ^ state.bit103;
    }
}
