#!/usr/bin/env python3
"""Writes src/main/assets/wpstatus.sqlite, the sample database the app ships: python3 db/make_wpstatus.py"""
import os, sqlite3

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets', 'wpstatus.sqlite')
CATEGORIES = ['Love', 'Friendship', 'Motivation', 'Life', 'Funny']
ENGLISH = {
    'Love': ['You are my favourite notification.', 'Home is wherever you are.',
             'Every love song is about you now.', 'You had me at hello.',
             'My heart beats in your rhythm.', 'Together is my favourite place.',
             'You make ordinary days feel special.', 'Loving you is the easy part.',
             'I found my forever in you.', 'You are my today and all my tomorrows.',
             'Coffee tastes better with you.', 'You are the reason I smile at my phone.',
             'Two hearts, one story.', 'My favourite view is you.',
             'Falling for you, every single day.', 'You are my sunshine on a rainy day.',
             'With you, time stands still.', 'Love is you and me, simply.',
             'I choose you, again and again.', 'You complete my sentences.',
             'Every moment with you is a gift.', 'You are my calm in the storm.',
             'Our story is my favourite.', 'Distance means nothing when you mean everything.',
             'Forever starts with you.'],
    'Friendship': ['Friends are the family we choose.', 'Good friends, good times.',
                   'A true friend knows all your stories.', 'Friends make the world smaller.'],
    'Motivation': ['Dream big, start small.', 'Progress, not perfection.',
                   'Do it now; sometimes later becomes never.', 'Work hard in silence.'],
    'Life': ['Life is short, smile while you still have teeth.', 'Collect moments, not things.',
             'Every day is a second chance.', 'Keep going, life gets better.'],
    'Funny': ['I am on a seafood diet: I see food and I eat it.', 'My bed is a magical place.',
              'Running late is my cardio.', 'I need a six-month holiday, twice a year.'],
}
HINDI = {
    'Love': ['Tum ho to sab kuch hai.', 'Dil ki har dhadkan tumhare naam.', 'Tere bina adhoora hoon main.'],
    'Friendship': ['Dosti ka koi mol nahi.', 'Yaari hai imaan mera.', 'Dost hi asli daulat hai.'],
    'Motivation': ['Koshish karne walon ki haar nahi hoti.', 'Sapne dekho, poore karo.', 'Mehnat ka phal meetha hai.'],
    'Life': ['Zindagi ek safar hai suhana.', 'Har pal ko jee bhar ke jiyo.', 'Muskurate raho, zindagi haseen hai.'],
    'Funny': ['Padhai baad mein, pehle chai.', 'Neend meri sabse pyari dost.', 'Somvar se dushmani hai.'],
}
OTHERS = ['marathi', 'punjabi', 'gujrati', 'tamil', 'telugu', 'kannad', 'bangali']

if os.path.exists(OUT):
    os.remove(OUT)
db = sqlite3.connect(OUT)
db.execute('CREATE TABLE category (id INTEGER PRIMARY KEY, category TEXT)')
db.executemany('INSERT INTO category VALUES (?, ?)', list(enumerate(CATEGORIES, 1)))
for table, lines in (('englishstatus', ENGLISH), ('hindistatus', HINDI)):
    db.execute(f'CREATE TABLE {table} (id INTEGER PRIMARY KEY, cat_id INTEGER, status TEXT)')
    for cat_id, name in enumerate(CATEGORIES, 1):
        db.executemany(f'INSERT INTO {table} (cat_id, status) VALUES (?, ?)', [(cat_id, s) for s in lines[name]])
for table in OTHERS:
    db.execute(f'CREATE TABLE {table} (id INTEGER PRIMARY KEY, cat_id INTEGER, message TEXT)')
    for cat_id, name in enumerate(CATEGORIES, 1):
        db.executemany(f'INSERT INTO {table} (cat_id, message) VALUES (?, ?)',
                       [(cat_id, f'{table.capitalize()} {name.lower()} status {n}') for n in (1, 2, 3)])
db.execute('PRAGMA user_version = 1')  # SqlLiteDbHelper's DATABASE_VERSION, so the helper keeps it as is
db.commit()
db.close()
