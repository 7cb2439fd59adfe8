package com.cynorio.statusforwhatsapp.listener;

/**
 * Receives the adapter position of a tapped category item.
 */
public interface CategoryClickListener {
      void categoryItemClick(int position);
}
