package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers side by side and finishes
 * with the longest.
 */
public class ParallelEntityModifier extends EntityModifier {
	private final EntityModifier[] mEntityModifiers;

	public ParallelEntityModifier(final EntityModifier... pEntityModifiers) {
		super(longest(pEntityModifiers), 0, 0, null);
		mEntityModifiers = pEntityModifiers;
	}

	private static float longest(final EntityModifier[] pEntityModifiers) {
		float duration = 0;
		for (final EntityModifier modifier : pEntityModifiers)
			duration = Math.max(duration, modifier.getDuration());
		return duration;
	}

	@Override
	public ParallelEntityModifier deepCopy() {
		final EntityModifier[] copies = new EntityModifier[mEntityModifiers.length];
		for (int i = 0; i < copies.length; i++)
			copies[i] = mEntityModifiers[i].deepCopy();
		return new ParallelEntityModifier(copies);
	}

	@Override
	protected void onSetTime(final IEntity pItem, final float pSecondsElapsed) {
		// Only the children's values are set, so their onModifierFinished never runs, unlike
		// AndEngine.
		for (final EntityModifier modifier : mEntityModifiers)
			modifier.onSetTime(pItem, Math.min(pSecondsElapsed, modifier.getDuration()));
	}
}
